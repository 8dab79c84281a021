/*
 * Parses a JSON element into a batch of lazy issue references; the instance is used as a suspend
 * function over JSON and a call context.
 */
package circlet.planning.api.impl

import circlet.planning.Issues
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssuesProxyIssuesSearchLazyRefsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Issues.LazyIssueRef> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Issues.LazyIssueRef> {
        // The caller's context goes to the parser unchanged.
        return parse_Batch_LazyIssueRef(json, context)
    }
}
