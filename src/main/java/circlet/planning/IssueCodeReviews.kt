/*
 * Extension record of Issue holding the ids of the code reviews linked to it; projectId and
 * codeReviewIds are kept out of the HTTP API.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueCodeReviews(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    @NotHttpApi
    val codeReviewIds: List<String>
) : ExtRecord<Issue> {
    override val archived: Boolean get() = false
    /**
     * Rebuilt from projectId on every read instead of being stored, so copying with a new
     * projectId also moves the arena.
     */
    override val arenaId: String
        get() = projectExtensionArenaId(IssueCodeReviewsArena, projectId)

    override val temporaryId: String? get() = null
}
