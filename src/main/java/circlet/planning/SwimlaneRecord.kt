/*
 * Swimlane record tied to one sprint and one board, with an arena id taken from the sprint.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

/**
 * Unless another arenaId is passed, it is built by id(SwimlaneArena, sprint.id), so every swimlane
 * of one sprint gets the same arena id; the default field carries NotHttpApi.
 */
@ApiSerializable
class SwimlaneRecord(
        override val id: String,
        override val temporaryId: String,
        override val archived: Boolean,
        val sprint: Ref<SprintRecord>,
        val board: Ref<BoardRecord>,
        val name: String?,
        @NotHttpApi val default: Boolean,
        override val arenaId: String = id(SwimlaneArena, sprint.id)) : ARecord
