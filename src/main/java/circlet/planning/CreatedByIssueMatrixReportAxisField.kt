/*
 * A single shared axis field that groups an issue matrix report by creator and serves as its own
 * input form.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object CreatedByIssueMatrixReportAxisField : IssueMatrixReportAxisField(), IssueMatrixReportAxisInputField {
    /**
     * No conversion is needed, so the same object is returned.
     */
    override fun asInput(): CreatedByIssueMatrixReportAxisField {
        return this
    }
}
