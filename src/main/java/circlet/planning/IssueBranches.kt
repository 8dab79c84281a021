/*
 * Holds the branches linked to one issue as an extension record of that issue, kept in an arena
 * derived from the issue's project.
 */
package circlet.planning

import circlet.client.api.BranchLinksContainer
import circlet.client.api.IssueBranch
import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueBranches(
    override val id: String,
    @NotHttpApi val projectId: String,
    @NotHttpApi override val branches: List<IssueBranch>,
    override val arenaId: String = projectExtensionArenaId(IssueBranchesArena, projectId),
    override val archived: Boolean = false,
    override val temporaryId: String? = null
) : ExtRecord<Issue>, BranchLinksContainer
