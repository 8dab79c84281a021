/*
 * Parses a JSON reply into a single postponed channel item ref with the caller's context.
 */
package circlet.client.api.impl

import circlet.client.api.chat.PostponedChannelItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class M2ProxySendNowPostponedMessageResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PostponedChannelItem> {
    /**
     * Calls the same helper as the send-postponed closure, and only the class differs.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<PostponedChannelItem> {
        return parse_Ref_PostponedChannelItem(json, context)
    }
}
