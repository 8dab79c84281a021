/*
 * Declares the arena for board backlogs, with a fixed prefix and single set to false.
 */
package circlet.planning

import circlet.platform.api.Arena

object BoardBacklogArena : Arena<BoardBacklog> {
    override val prefix: String = "brd-bcklg_"
    override val single: Boolean = false
}
