/*
 * Result parser for the summarize call, which turns the JSON reply into a ChannelItemRecord
 * reference via parse_Ref_ChannelItemRecord, using the call context.
 */
package circlet.ai.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class AIExperimentalProxySummarizeResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ChannelItemRecord> {
    override suspend fun invoke(json: JsonElement, context : CallContext) : Ref<ChannelItemRecord> {
        return json.parse_Ref_ChannelItemRecord(context)
    }
}
