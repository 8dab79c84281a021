/*
 * Parses the getAvailable reply into a JobExecutionParametersDTO with the same parse function as
 * getAll2, using the reply's call context.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionParametersDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobParamServiceProxyGetAvailableResultClosure1x1 : suspend (JsonElement, CallContext) -> JobExecutionParametersDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): JobExecutionParametersDTO {
        return json.parse_JobExecutionParametersDTO(context)
    }
}
