/*
 * Parses a JSON reply into a reference to an M2ChannelRecord using the caller's context.
 */
package circlet.client.api.impl

import circlet.client.api.M2ChannelRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class M2ProxyStartConversationResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<M2ChannelRecord> {
    /**
     * The result is only a ref, and nothing here resolves it.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<M2ChannelRecord> {
        return parse_Ref_M2ChannelRecord(json, context)
    }
}
