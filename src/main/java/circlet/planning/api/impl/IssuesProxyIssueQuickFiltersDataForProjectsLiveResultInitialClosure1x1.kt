/*
 * Parses the initial JSON of the live quick-filters result for projects, reusing the context the
 * caller passes instead of building one.
 */
package circlet.planning.api.impl

import circlet.planning.IssueQuickFiltersData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueQuickFiltersDataForProjectsLiveResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> IssueQuickFiltersData {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueQuickFiltersData =
        parse_IssueQuickFiltersData(json, context)
}
