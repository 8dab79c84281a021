/*
 * Turns a JSON element into a list of references to ChatContactRecord, as a stateless suspend
 * function of JSON and a call context.
 */
package circlet.code.api.impl

import circlet.client.api.chat.ChatContactRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetUnreadReviewDiscussionsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Ref<ChatContactRecord>> {
    /**
     * The parser is not imported, so it comes from this package, and it gets the context
     * unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<ChatContactRecord>> =
        parse_List_Ref_ChatContactRecord(json, context)
}
