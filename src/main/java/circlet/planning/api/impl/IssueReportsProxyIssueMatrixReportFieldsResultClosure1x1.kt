/*
 * Turns a JSON element and call context into a List of IssueMatrixReportAxisField by passing both
 * to parse_List_IssueMatrixReportAxisField.
 */
package circlet.planning.api.impl

import circlet.planning.IssueMatrixReportAxisField
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssueReportsProxyIssueMatrixReportFieldsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<IssueMatrixReportAxisField> {
    /**
     * Keeps no state of its own, and each call only delegates.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<IssueMatrixReportAxisField> =
        parse_List_IssueMatrixReportAxisField(json, context)
}
