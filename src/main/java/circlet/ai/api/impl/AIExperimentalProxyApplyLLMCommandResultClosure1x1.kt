/*
 * Converts a JSON reply into a Ref to a ChannelItemRecord by handing the element and the call
 * context to parse_Ref_ChannelItemRecord.
 */
package circlet.ai.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class AIExperimentalProxyApplyLLMCommandResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ChannelItemRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<ChannelItemRecord> {
        return json.parse_Ref_ChannelItemRecord(context)
    }
}
