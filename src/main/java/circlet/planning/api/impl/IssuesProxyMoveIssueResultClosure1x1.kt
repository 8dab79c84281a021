/*
 * Parses a JSON element into a reference to an Issue, as a suspend function taking JSON and a call
 * context.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyMoveIssueResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Issue> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Issue> {
        // The result is a Ref<Issue>, not a full Issue.
        return parse_Ref_Issue(json, context)
    }
}
