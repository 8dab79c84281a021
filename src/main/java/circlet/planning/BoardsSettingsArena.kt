/*
 * Registers the board settings record arena as a non-single extension arena under the board arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object BoardsSettingsArena : ExtArena<BoardsSettingsRecord> {
    override val parent: BoardArena get() = BoardArena

    override val prefix: String = "brd-stng_"

    override val single: Boolean = false
}
