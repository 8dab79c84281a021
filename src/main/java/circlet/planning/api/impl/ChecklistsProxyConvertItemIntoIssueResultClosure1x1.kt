/*
 * Turns a JSON element and its call context into a nullable Ref<Issue> through parse_Ref_Issue.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Holds no state, so one instance can be reused across calls.
 */
internal class ChecklistsProxyConvertItemIntoIssueResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Issue>?
{
override suspend fun invoke(json: JsonElement, context: CallContext) : Ref<Issue>?
{
return parse_Ref_Issue(json, context)
}
}
