/*
 * Serializable sprint of a board, with a name, a state, from and to dates, and an optional
 * description. Unless given explicitly, its arenaId comes from id(SprintArena, board.id).
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class SprintRecord(
    override val id: String,
    override val temporaryId: String,
    override val archived: Boolean,
    val board: Ref<BoardRecord>,
    val name: String,
    val state: SprintState,
    val from: KotlinXDate,
    val to: KotlinXDate,
    @NotHttpApi
    val default: Boolean,
    val description: String? = null,
    override val arenaId: String = id(SprintArena, board.id),
) : ARecord
