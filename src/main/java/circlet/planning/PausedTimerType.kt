/*
 * Enumerates kinds of paused timer, each with a fixed order number.
 */
package circlet.planning

import platform.db.annotations.OrderedEnum

enum class PausedTimerType(override val orderNumber: Int) : OrderedEnum {
    MIDNIGHT(1),
    WORKDAY(2),
    OTHER_TIMER(3),
}
