/*
 * Parses the initial JSON snapshot of the live quick-filters result with the caller's context, so
 * no proxy is needed.
 */
package circlet.planning.api.impl

import circlet.planning.IssueQuickFiltersData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueQuickFiltersDataLiveResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> IssueQuickFiltersData {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueQuickFiltersData =
        parse_IssueQuickFiltersData(json, context)
}
