/*
 * An extension record attached to a project that holds references to its external issue tracker
 * projects. Its arena ID is derived from the record ID within the matching extension arena, and
 * that reference list is hidden from the HTTP API.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class EitProjectsForSpaceProject(override val id: String,
                                 @NotHttpApi val externalIssueTrackerProjects: List<Ref<ExternalIssueTrackerProject>>,
                                 override val arenaId: String = projectExtensionArenaId(EitProjectsForSpaceProjectArena, id)
) : ExtRecord<PR_Project> {
    //region ExtRecord::class
    override val temporaryId: String?
        get() = null
    /**
     * These records never report a temporary ID and are never archived.
     */
    override val archived: Boolean
        get() = false
    //endregion

}
