/*
 * Converts a JSON element into an array of IssueStatus refs by delegating to
 * parse_Array_Ref_IssueStatus with the caller's CallContext.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyIssueStatusesUsedInProjectResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Array<Ref<IssueStatus>> {

    override suspend fun invoke(json: JsonElement, context: CallContext): Array<Ref<IssueStatus>> =
        parse_Array_Ref_IssueStatus(json, context)
}
