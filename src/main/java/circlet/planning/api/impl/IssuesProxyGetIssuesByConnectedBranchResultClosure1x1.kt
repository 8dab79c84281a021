/*
 * Decodes a JSON result into a list of issue references by passing the element and call context to
 * a shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyGetIssuesByConnectedBranchResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<Issue>> {
    /**
     * Unlike the tag decoder, the declared list type has no null entries.
     */
    override suspend fun invoke(json: JsonElement, context : CallContext) : List<Ref<Issue>> =
            parse_List_Ref_Issue(json, context)
}
