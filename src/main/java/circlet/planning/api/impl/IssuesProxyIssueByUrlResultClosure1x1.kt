/*
 * Hands the JSON element and context to parse_RefNullable_Issue, so the result may be null rather
 * than a Ref<Issue>.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyIssueByUrlResultClosure1x1() : suspend (JsonElement, CallContext) -> Ref<Issue>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Issue>? = parse_RefNullable_Issue(json, context)
}
