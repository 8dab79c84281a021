/*
 * Registers the board widget record arena as a single-record extension arena nested under the
 * board arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object BoardWidgetArena : ExtArena<BoardWidgetRecord> {
    override val parent: BoardArena get() = BoardArena

    override val prefix: String = "brd-wdg"

    override val single: Boolean = true
}
