/*
 * Wraps parse_IssueQuickFiltersData as a stateless suspending function object that maps a JSON
 * element and call context to IssueQuickFiltersData.
 */
package circlet.planning.api.impl

import circlet.planning.IssueQuickFiltersData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueQuickFiltersDataForProjectsResultClosure1x1() : suspend (JsonElement, CallContext) -> IssueQuickFiltersData {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueQuickFiltersData = parse_IssueQuickFiltersData(json, context)
}
