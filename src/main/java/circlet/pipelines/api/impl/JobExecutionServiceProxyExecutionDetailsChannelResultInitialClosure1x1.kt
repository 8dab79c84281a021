package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a JSON element into a JobExecutionDetailsDTO with the caller's CallContext; unlike the
 * packet closures, it builds no context itself.
 */
internal class JobExecutionServiceProxyExecutionDetailsChannelResultInitialClosure1x1: suspend (JsonElement, CallContext) -> JobExecutionDetailsDTO {
    override suspend fun invoke(it: JsonElement, ctx: CallContext): JobExecutionDetailsDTO = it.parse_JobExecutionDetailsDTO(ctx)
}
