/*
 * Delegates to parse_List_SafeMergeMessage, exactly as the start-safe-merge parser does; the JSON
 * and call context pass through unchanged and the list is returned as parsed.
 */
package circlet.code.api.compat.impl

import circlet.code.api.SafeMergeMessage
import circlet.code.api.impl.parse_List_SafeMergeMessage
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of stopSafeMergeRequestHttp.
internal class CodeReviewCompatProxyStopSafeMergeRequestHttpResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SafeMergeMessage> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<SafeMergeMessage> {
        val __parsed = parse_List_SafeMergeMessage(json, context)
        return __parsed
    }
}
