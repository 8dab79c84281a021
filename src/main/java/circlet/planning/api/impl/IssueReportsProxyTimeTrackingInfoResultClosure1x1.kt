/*
 * Suspend function object of type (JsonElement, CallContext) -> TimeTrackingReportInfo; invoke
 * returns parse_TimeTrackingReportInfo applied to both arguments and adds no logic.
 */
package circlet.planning.api.impl

import circlet.planning.TimeTrackingReportInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssueReportsProxyTimeTrackingInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> TimeTrackingReportInfo {
    override suspend fun invoke(json: JsonElement, context: CallContext): TimeTrackingReportInfo =
        parse_TimeTrackingReportInfo(json, context)
}
