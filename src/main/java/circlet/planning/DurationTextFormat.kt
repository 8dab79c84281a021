/*
 * Lists the duration display styles, each pairing a sort order with a formatter that takes the
 * duration, days per week and hours per day.
 */
package circlet.planning

import kotlin.time.Duration
import platform.db.annotations.OrderedEnum

enum class DurationTextFormat(override val orderNumber: Int, val format: (Duration, Int, Int) -> String) : OrderedEnum {
    WEEKS(1, { dur, daysInWeek, hoursInDay -> dur.formatWeeks(daysInWeek, hoursInDay) }),
    DAYS(2, { dur, _, hoursInDay -> dur.formatDays(hoursInDay) }),
    HOURS(3, { dur, _, _ -> dur.formatHours() });
}
