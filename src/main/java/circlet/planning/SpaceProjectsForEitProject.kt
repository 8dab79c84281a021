/*
 * Serializable extension record that holds the Space project links for one external issue tracker
 * project. Its arenaId is computed from SpaceProjectsForEitProjectArena and the record id.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class SpaceProjectsForEitProject(
    override val id: String,
    val spaceProjects: List<Space2ExternalProjectLink>,
    override val arenaId: String = projectExtensionArenaId(SpaceProjectsForEitProjectArena, id)
): ExtRecord<ExternalIssueTrackerProject> {
    /**
     * Both flags are fixed: a record is never temporary or archived.
     */
    override val temporaryId: String? = null
    override val archived: Boolean = false
}
