/*
 * Parses the initial JSON element into a SafeMergeMessage with the caller's CallContext, unlike
 * the packet closure, which builds a fresh context per packet.
 */
package circlet.code.api.impl

import circlet.code.api.SafeMergeMessage
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyStartSafeMergeRequestResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> SafeMergeMessage {
    override suspend fun invoke(json: JsonElement, context: CallContext): SafeMergeMessage {
        return parse_SafeMergeMessage(json, context)
    }
}
