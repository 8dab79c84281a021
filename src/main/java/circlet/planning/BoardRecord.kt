/*
 * Archivable, named board record whose arena id defaults to BoardArena's prefix unless given.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class BoardRecord (
    override val id: String,
    override val temporaryId: String,
    override val archived: Boolean,
    val name: String,
    override val arenaId: String = BoardArena.prefix
) : ARecord
