/*
 * Defines the API-serialized board settings record, which carries a BoardInfo. Unlike the widget
 * record, its arenaId defaults to id(BoardsSettingsArena, id), so it is derived from the record's
 * own id, and its temporaryId is fixed at null.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class BoardsSettingsRecord(override val id: String,
                           override val archived: Boolean,
                           val info: BoardInfo,
                           override val arenaId: String = id(BoardsSettingsArena, id)) : ExtRecord<BoardRecord> {
    override val temporaryId: String? = null
}
