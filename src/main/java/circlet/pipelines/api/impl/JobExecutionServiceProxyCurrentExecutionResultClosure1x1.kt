/*
 * Converts a JSON response element into a JobExecutionDTO by handing it, with the caller's
 * CallContext, to parse_JobExecutionDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyCurrentExecutionResultClosure1x1: suspend (JsonElement, CallContext) -> JobExecutionDTO {
    override suspend fun invoke(it: JsonElement, ctx: CallContext): JobExecutionDTO = it.parse_JobExecutionDTO(ctx)
}
