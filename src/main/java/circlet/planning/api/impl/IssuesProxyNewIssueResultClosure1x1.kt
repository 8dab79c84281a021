/*
 * Callable object that maps a JSON element and CallContext to a Ref<Issue> via parse_Ref_Issue,
 * adding no checks of its own.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyNewIssueResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Issue> {
    override suspend fun invoke(json : JsonElement, context : CallContext) : Ref<Issue> {
        return parse_Ref_Issue(json, context)
    }
}
