/*
 * Parses a JSON result into an array of references to issue statuses, using the context supplied
 * by the caller without wrapping it.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyIssueStatusesResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Array<Ref<IssueStatus>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<Ref<IssueStatus>> =
        parse_Array_Ref_IssueStatus(json, context)
}
