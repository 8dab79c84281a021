/*
 * Singleton assignee axis for issue matrix reports that returns itself as its own input field.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object AssigneeIssueMatrixReportAxisField : IssueMatrixReportAxisField(), IssueMatrixReportAxisInputField {
    override fun asInput(): AssigneeIssueMatrixReportAxisField = this
}
