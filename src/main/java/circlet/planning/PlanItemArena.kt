/*
 * Names the arena that holds PlanItem records, marked as not single.
 */
package circlet.planning

import circlet.platform.api.Arena

object PlanItemArena : Arena<PlanItem> {
    override val prefix: String = "p-item_"
    override val single: Boolean
        get() = false
}
