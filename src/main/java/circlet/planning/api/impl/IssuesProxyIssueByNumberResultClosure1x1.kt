/*
 * Does the same as the identifier variant: the JSON element and context go straight to
 * parse_Ref_Issue, which yields a non-null Ref<Issue>.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyIssueByNumberResultClosure1x1() : suspend (JsonElement, CallContext) -> Ref<Issue> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Issue> = parse_Ref_Issue(json, context)
}
