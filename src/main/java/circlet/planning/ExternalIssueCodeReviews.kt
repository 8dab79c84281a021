/*
 * Serializable extension record listing the code review ids for one external issue; it is never
 * archived and has no temporary id.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.id

@ApiSerializable
data class ExternalIssueCodeReviews(
    override val id: String,
    @NotHttpApi val externalTrackerProject: String,
    val codeReviewIds: List<String>
) : ExtRecord<ExternalIssue> {
    override val archived: Boolean
        get() = false

    /**
     * Built from this arena, the record id and the issues arena for externalTrackerProject.
     */
    override val arenaId: String
        get() = arenaIdForExtRecord(ExternalIssueCodeReviewsArena, id, ExternalIssuesArena.id(externalTrackerProject))

    override val temporaryId: String?
        get() = null
}
