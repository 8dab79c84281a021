/*
 * Tag axis singleton for issue matrix reports, which also acts as its own input field.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object TagIssueMatrixReportAxisField : IssueMatrixReportAxisField(), IssueMatrixReportAxisInputField {
    override fun asInput(): TagIssueMatrixReportAxisField = this
}
