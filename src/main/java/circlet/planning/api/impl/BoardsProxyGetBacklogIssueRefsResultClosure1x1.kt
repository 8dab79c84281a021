/*
 * Parses a JSON call result into a batch of issue references by delegating, with the call context,
 * to a shared suspending parse function.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyGetBacklogIssueRefsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Issue>> {
        return parse_Batch_Ref_Issue(json, context)
    }
}
