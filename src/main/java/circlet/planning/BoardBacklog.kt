/*
 * Serializable, archivable backlog record that links a board to its backlog type.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

/**
 * By default arenaId is built from the board's id within BoardBacklogArena, not from the backlog's
 * own id.
 */
@ApiSerializable
class BoardBacklog(
    override val id: String,
    override val temporaryId: String? = null,
    override val archived: Boolean,
    val board: Ref<BoardRecord>,
    val type: BacklogType,
    override val arenaId: String = id(BoardBacklogArena, board.id)
) : ARecord
