/*
 * Arena for swimlane records, with prefix brd-swm_ and single set to false.
 */
package circlet.planning

import circlet.platform.api.Arena

object SwimlaneArena : Arena<SwimlaneRecord> {
    override val prefix = "brd-swm_"
    override val single: Boolean = false
}
