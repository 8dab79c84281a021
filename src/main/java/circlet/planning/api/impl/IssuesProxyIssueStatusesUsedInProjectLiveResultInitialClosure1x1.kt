/*
 * Parses a JSON element into an array of IssueStatus refs, reusing the CallContext given by the
 * caller rather than creating one.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyIssueStatusesUsedInProjectLiveResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> Array<Ref<IssueStatus>> {

    override suspend fun invoke(json: JsonElement, context: CallContext): Array<Ref<IssueStatus>> =
        parse_Array_Ref_IssueStatus(json, context)
}
