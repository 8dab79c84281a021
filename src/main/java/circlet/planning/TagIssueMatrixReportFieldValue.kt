/*
 * Tag cell value for issue matrix reports; the tag name and the tag reference may each be null, so
 * displayText may be null too.
 */
package circlet.planning

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TagIssueMatrixReportFieldValue(
    val tagName: String?,
    val tag: Ref<PlanningTag>?
) : IssueMatrixReportFieldValue() {
    override val displayText: String?
        get() = tagName
}
