/*
 * Non-single arena for PlanningTag records, using the "p-tag_" prefix.
 */
package circlet.planning

import circlet.platform.api.Arena

object PlanningTagArena : Arena<PlanningTag> {
    override val prefix: String = "p-tag_"

    override val single: Boolean
        get() = false
}
