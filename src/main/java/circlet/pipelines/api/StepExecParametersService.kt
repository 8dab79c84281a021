/*
 * HTTP API over the parameters of one step execution: a client sets or reads a string value by
 * key, with both the step execution id and key placed in the resource path; a read may return
 * null.
 */
package circlet.pipelines.api

import circlet.platform.api.Api
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rest

@HttpApi(resource = "projects/automation/step-executions/{stepExecId}/parameters")
interface StepExecParametersService : Api {

    @Rest.Update(path = "{key}")
    @DefaultParameterValues
    suspend fun setParameter(stepExecId: String, key: String, value: String)

    @Rest.Get(path = "{key}")
    @DefaultParameterValues
    suspend fun getParameter(stepExecId: String, key: String) : String?

}
