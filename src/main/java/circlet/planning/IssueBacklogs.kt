/*
 * Extension record of Issue that lists the board backlogs an issue is in; archived is always false
 * and temporaryId always null.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueBacklogs(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    val backlogs: List<Ref<BoardBacklog>>
) : ExtRecord<Issue> {
    override val archived: Boolean
        get() = false

    /**
     * Recomputed from IssueBacklogsArena and projectId on every read rather than stored.
     */
    override val arenaId: String
        get() = projectExtensionArenaId(IssueBacklogsArena, projectId)

    override val temporaryId: String?
        get() = null
}
