/*
 * Parses a JSON element into an array of IssueStatusAggregatedData by handing it and the caller's
 * CallContext to parse_Array_IssueStatusAggregatedData.
 */
package circlet.planning.api.impl

import circlet.planning.IssueStatusAggregatedData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssueStatusesAggregatedDataLiveResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> Array<IssueStatusAggregatedData> {

    override suspend fun invoke(json: JsonElement, context: CallContext): Array<IssueStatusAggregatedData> =
        parse_Array_IssueStatusAggregatedData(json, context)
}
