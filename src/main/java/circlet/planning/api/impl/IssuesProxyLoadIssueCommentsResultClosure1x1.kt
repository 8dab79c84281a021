/*
 * Parses a JSON element into a ChatHistoryRange, as a suspend function that receives the JSON and
 * a call context.
 */
package circlet.planning.api.impl

import circlet.client.api.ChatHistoryRange
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyLoadIssueCommentsResultClosure1x1 : suspend (JsonElement, CallContext) -> ChatHistoryRange {
    override suspend fun invoke(json: JsonElement, context: CallContext): ChatHistoryRange {
        // The given context is passed straight through.
        return parse_ChatHistoryRange(json, context)
    }
}
