/*
 * Turns a JSON reply into a list of channel item record refs by delegating to one parse helper.
 */
package circlet.client.api.impl

import circlet.client.api.ChannelItemRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class M2ProxySendMessagesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<ChannelItemRecord>> {
    /**
     * Holds no state, so one instance can be reused across calls.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<ChannelItemRecord>> {
        return parse_List_Ref_ChannelItemRecord(json, context)
    }
}
