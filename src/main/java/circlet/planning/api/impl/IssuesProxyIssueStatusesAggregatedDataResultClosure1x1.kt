/*
 * Parses a one-off JSON result into an array of aggregated issue status data, passing the caller's
 * context straight to the array parser.
 */
package circlet.planning.api.impl

import circlet.planning.IssueStatusAggregatedData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueStatusesAggregatedDataResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Array<IssueStatusAggregatedData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Array<IssueStatusAggregatedData> =
        parse_Array_IssueStatusAggregatedData(json, context)
}
