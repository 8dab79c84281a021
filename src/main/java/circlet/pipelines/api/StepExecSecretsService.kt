/*
 * HTTP API that links a secret key of one step execution to a secret reference; both the interface
 * and its one method carry the obsolete API flag.
 */
package circlet.pipelines.api

import circlet.platform.api.Api
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.Rest
import platform.common.ApiFlagAnnotation
import platform.common.CommonFlags

@ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_2::class)
@HttpApi(resource = "projects/automation/step-executions/{stepExecId}/secrets")
interface StepExecSecretsService : Api {

    @ApiFlagAnnotation(cls = CommonFlags.obsolete_v2023_2::class)
    @Rest.Update(path = "{key}/set-reference", generatedFunctionName = "update")
    @DefaultParameterValues
    suspend fun setSecretReference(stepExecId: String, key: String, reference: String)
}
