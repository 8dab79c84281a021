/*
 * Decodes a JSON result into one issue reference by passing the element and call context to a
 * shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyGetIssueResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Issue> {
    /**
     * Nothing is checked or transformed here; parsing is delegated.
     */
    override suspend fun invoke(json: JsonElement, context : CallContext) : Ref<Issue> = parse_Ref_Issue(json, context)
}
