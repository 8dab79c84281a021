/*
 * Arena for SprintRecord entries, with prefix "brd-spr_" and single set to false.
 */
package circlet.planning

import circlet.platform.api.Arena

object SprintArena : Arena<SprintRecord> {
    override val prefix: String = "brd-spr_"
    override val single: Boolean = false
}
