/*
 * Converts a JSON reply into a ChatHistoryRange by passing it and the CallContext to
 * parse_ChatHistoryRange, with nothing else done here.
 */
package circlet.planning.api.impl

import circlet.client.api.ChatHistoryRange
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyRangeIssueCommentsResultClosure1x1 : suspend (JsonElement, CallContext) -> ChatHistoryRange {
    override suspend fun invoke(json : JsonElement, context : CallContext) : ChatHistoryRange {
        return parse_ChatHistoryRange(json, context)
    }
}
