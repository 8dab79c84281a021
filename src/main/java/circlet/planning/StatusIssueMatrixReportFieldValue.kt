/*
 * Status cell value for issue matrix reports, pairing a status reference with the name that is
 * returned as display text.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class StatusIssueMatrixReportFieldValue(
    val statusName: String,
    val status: Ref<IssueStatus>
) : IssueMatrixReportFieldValue() {
    override val displayText: String
        get() = statusName
}
