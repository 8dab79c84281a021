/*
 * Arena for time tracking items, with prefix timetracking_ and single set to false.
 */
package circlet.planning

import circlet.platform.api.Arena

object TimeTrackingArena : Arena<TimeTrackingItem> {
    override val prefix: String = "timetracking_"
    override val single: Boolean = false
}
