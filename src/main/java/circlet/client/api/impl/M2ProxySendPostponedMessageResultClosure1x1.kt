/*
 * Parses a JSON reply into one postponed channel item ref, passing the caller's context along.
 */
package circlet.client.api.impl

import circlet.client.api.chat.PostponedChannelItem
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class M2ProxySendPostponedMessageResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PostponedChannelItem> {
    /**
     * Any exception thrown while parsing propagates, since nothing here catches it.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<PostponedChannelItem> {
        return parse_Ref_PostponedChannelItem(json, context)
    }
}
