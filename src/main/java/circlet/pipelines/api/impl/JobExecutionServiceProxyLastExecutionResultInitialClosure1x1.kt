/*
 * Converts a JSON element into a Maybe of JobExecutionDetailsDTO using the caller's context; the
 * channel closure applies the same parse to packet payloads.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDetailsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.reactive.Maybe

internal class JobExecutionServiceProxyLastExecutionResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> Maybe<JobExecutionDetailsDTO> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Maybe<JobExecutionDetailsDTO> {
        val output = json.parse_Maybe_JobExecutionDetailsDTO(context)
        return output
    }
}
