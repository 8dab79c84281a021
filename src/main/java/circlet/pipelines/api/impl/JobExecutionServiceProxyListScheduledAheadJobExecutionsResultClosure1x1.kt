/*
 * Converts a JSON element into a possibly null ScheduledAheadJobExecutionDTO through a parse
 * extension.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ScheduledAheadJobExecutionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyListScheduledAheadJobExecutionsResultClosure1x1 : suspend (JsonElement, CallContext) -> ScheduledAheadJobExecutionDTO? {
    override suspend fun invoke(json : JsonElement, context : CallContext) : ScheduledAheadJobExecutionDTO? {
        // A null result is returned to the caller as is and is not replaced by a default.
        val output = json.parse_ScheduledAheadJobExecutionDTO(context)
        return output
    }
}
