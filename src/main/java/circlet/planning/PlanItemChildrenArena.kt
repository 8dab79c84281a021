/*
 * Declares the extension arena for item children, with PlanItemArena as its parent.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object PlanItemChildrenArena : ExtArena<PlanItemChildren> {
    override val prefix = "p-item-ch_"
    override val single: Boolean
        get() = false
    override val parent = PlanItemArena
}
