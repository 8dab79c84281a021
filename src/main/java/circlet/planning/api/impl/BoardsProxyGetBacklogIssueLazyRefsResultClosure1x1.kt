/*
 * Parses a JSON call result into a batch of lazy issue references, passing the call context
 * through to the shared parse function.
 */
package circlet.planning.api.impl

import circlet.planning.Issues
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyGetBacklogIssueLazyRefsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Issues.LazyIssueRef> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<Issues.LazyIssueRef> {
        return parse_Batch_LazyIssueRef(json, context)
    }
}
