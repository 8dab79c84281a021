/*
 * Converts a JSON element into an array of IssueStatusWithUsages by delegating to
 * parse_Array_IssueStatusWithUsages with the caller's CallContext.
 */
package circlet.planning.api.impl

import circlet.planning.IssueStatusWithUsages
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueStatusesWithUsagesResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Array<IssueStatusWithUsages> {

    override suspend fun invoke(json: JsonElement, context: CallContext): Array<IssueStatusWithUsages> =
        parse_Array_IssueStatusWithUsages(json, context)
}
