/*
 * Arena for board records, marked single, with a fixed prefix.
 */
package circlet.planning

import circlet.platform.api.Arena

object BoardArena : Arena<BoardRecord> {
    override val prefix: String = "brd-brd"

    override val single: Boolean = true
}
