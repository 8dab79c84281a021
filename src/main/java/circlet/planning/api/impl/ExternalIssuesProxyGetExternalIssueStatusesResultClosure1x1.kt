/*
 * Decodes a JSON reply into a list of lists of IssueStatus references by passing it and its
 * CallContext to parse_List_List_Ref_IssueStatus.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Keeps the nested list shape that parse_List_List_Ref_IssueStatus returns.
 */
internal class ExternalIssuesProxyGetExternalIssueStatusesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<List<Ref<IssueStatus>>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<List<Ref<IssueStatus>>> =
        parse_List_List_Ref_IssueStatus(json, context)
}
