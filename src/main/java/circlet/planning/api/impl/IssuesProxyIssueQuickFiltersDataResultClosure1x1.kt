/*
 * Maps a JSON element and context to IssueQuickFiltersData with the same parser as the ForProjects
 * variant, so both results decode identically.
 */
package circlet.planning.api.impl

import circlet.planning.IssueQuickFiltersData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueQuickFiltersDataResultClosure1x1() : suspend (JsonElement, CallContext) -> IssueQuickFiltersData {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueQuickFiltersData = parse_IssueQuickFiltersData(json, context)
}
