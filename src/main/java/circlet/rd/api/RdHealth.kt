/*
 * Stores a workspace's health as an extension record of Rd_Workspace: its state, when it was
 * updated, an optional code and the owning project.
 */
package circlet.rd.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.KDateTime
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.id
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RdHealth(
    override val id: String,
    @NotHttpApi val healthState: RdHealthState,
    @NotHttpApi val updated: KDateTime,
    @NotHttpApi val code: Int?,
    @NotHttpApi val projectId: String,
) : ExtRecord<Rd_Workspace> {
    /**
     * The arena id is derived from the workspace record id built from RdWorkspaceArena and
     * projectId.
     */
    override val arenaId = RdWsHealthArena.arenaIdForExtRecord(recordId = id(RdWorkspaceArena, projectId))
    /**
     * Health records carry no temporary id and always report not archived.
     */
    override val temporaryId: String? = null
    override val archived: Boolean = false
}
