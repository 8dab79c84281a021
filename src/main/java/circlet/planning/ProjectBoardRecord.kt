/*
 * A serializable extension record on a project that lists board references. Unless an arena id is
 * passed, it is derived from ProjectBoardArena and the record id. temporaryId is always null.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.arenaIdForExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ProjectBoardRecord(
    override val id: String,
    override val archived: Boolean,
    val boards: List<Ref<BoardRecord>>,
    override val arenaId: String = arenaIdForExtRecord(ProjectBoardArena, id)
) : ExtRecord<PR_Project> {

    override val temporaryId: String? = null
}
