/*
 * Extension record on a project listing collaborator profile and team references; arenaId defaults
 * to ProjectCollaboratorsArena's prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

@HttpApiDeprecated("Project collaborators are no longer supported", since = "2023-07-01", forRemoval = true)
@ApiSerializable
class ProjectCollaboratorsRecord(
    override val id: String,
    val collaboratorsProfiles: List<Ref<TD_MemberProfile>>,
    val collaboratorsTeams: List<Ref<TD_Team>>,
    override val arenaId: String = ProjectCollaboratorsArena.prefix
) : ExtRecord<PR_Project> {
    /**
     * Both overrides are getters returning constants, so temporaryId is always null and archived
     * is always false.
     */
    override val temporaryId: String? get() = null
    override val archived: Boolean get() = false
}
