/*
 * Groups a review's code-issue reports into one extension record of a code review.
 */
package circlet.code.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MergeRequestCodeIssuesReports(
    override val id: String,
    val reports: List<MergeRequestCodeIssuesReport>,
    override val arenaId: String = id(MergeRequestCodeIssuesReportsArena, id),
    override val archived: Boolean = false
) : ExtRecord<CodeReviewRecord> {
    override val temporaryId: Nothing? = null
}
