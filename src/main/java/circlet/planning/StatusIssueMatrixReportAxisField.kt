/*
 * Status axis singleton for issue matrix reports, which also serves as its own input field.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object StatusIssueMatrixReportAxisField : IssueMatrixReportAxisField(), IssueMatrixReportAxisInputField {
    override fun asInput(): StatusIssueMatrixReportAxisField = this
}
