/*
 * Parses a JSON element into a ChatHistoryRange, as a suspend function taking the JSON and a call
 * context.
 */
package circlet.planning.api.impl

import circlet.client.api.ChatHistoryRange
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyLoadIssueMentionsResultClosure1x1 : suspend (JsonElement, CallContext) -> ChatHistoryRange {
    override suspend fun invoke(json: JsonElement, context: CallContext): ChatHistoryRange {
        // The result type and parser match the comments closure.
        return parse_ChatHistoryRange(json, context)
    }
}
