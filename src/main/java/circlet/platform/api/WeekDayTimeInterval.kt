/*
 * Holds a weekday ordinal, an enabled flag and a time interval.
 */
package circlet.platform.api

import runtime.date.TimeInterval

data class WeekDayTimeInterval(
    val day: Int, // Weekday ordinal
    val checked: Boolean,
    val interval: TimeInterval
)
