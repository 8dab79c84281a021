/*
 * Parses the getAll2 reply into one JobExecutionParametersDTO, using the call context that comes
 * with the reply; the proxy creates one per call.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionParametersDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobParamServiceProxyGetAll2ResultClosure1x1 : suspend (JsonElement, CallContext) -> JobExecutionParametersDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): JobExecutionParametersDTO {
        return json.parse_JobExecutionParametersDTO(context)
    }
}
