/*
 * Suspend function object of type (JsonElement, CallContext) -> IssueMatrixReport whose invoke
 * passes both arguments to parse_IssueMatrixReport and returns its result.
 */
package circlet.planning.api.impl

import circlet.planning.IssueMatrixReport
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssueReportsProxyIssueMatrixReportResultClosure1x1 : suspend (JsonElement, CallContext) -> IssueMatrixReport {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueMatrixReport =
        parse_IssueMatrixReport(json, context)
}
