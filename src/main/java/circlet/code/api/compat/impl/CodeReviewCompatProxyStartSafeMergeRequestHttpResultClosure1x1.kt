/*
 * Wraps parse_List_SafeMergeMessage as a suspend parser taking the JSON element and call context;
 * the whole result is read as one list of SafeMergeMessage values.
 */
package circlet.code.api.compat.impl

import circlet.code.api.SafeMergeMessage
import circlet.code.api.impl.parse_List_SafeMergeMessage
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of startSafeMergeRequestHttp.
internal class CodeReviewCompatProxyStartSafeMergeRequestHttpResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SafeMergeMessage> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<SafeMergeMessage> {
        val __parsed = parse_List_SafeMergeMessage(json, context)
        return __parsed
    }
}
