/*
 * Converts between Weekday values, day numbers, titles, ICal codes and DayOfWeek, and builds
 * default working and notification schedules as WeekDayTimeInterval lists keyed by Weekday
 * ordinal, from which the default day sets are derived. convertWorkingDaysToHours turns Workday
 * records into such intervals, and validate reports the first problem in a checked entry.
 */
package circlet.platform.api

import java.time.DayOfWeek

import circlet.platform.api.Weekday.*
import runtime.Math
import runtime.date.TimeInterval
import runtime.date.TimeOfDay
import runtime.date.format
import runtime.date.validate

/**
 * MEDIUM keeps the first three characters of the title, and SHORT keeps only the first.
 */
fun Weekday.title(format: WeekdayFormat): String {
    return when (format) {
        WeekdayFormat.LONG -> title
        WeekdayFormat.MEDIUM -> title.substring(0, 3)
        WeekdayFormat.ICAL -> weekdayToICal(this)
        WeekdayFormat.SHORT -> title.first().toString()
    }
}

/**
 * floorMod by 7 wraps any number into one week with Sunday as 0, so 8 gives MONDAY.
 */
fun Int.weekday(): Weekday = when (Math.floorMod(this, 7)) {
    0 -> SUNDAY
    1 -> MONDAY
    2 -> TUESDAY
    3 -> WEDNESDAY
    4 -> THURSDAY
    5 -> FRIDAY
    6 -> SATURDAY
    else -> error("can't calculate a weekday number $this")
}

/**
 * Matches only a full title, ignoring case, and returns null when no entry matches.
 */
fun String.weekday(): Weekday? {
    return Weekday.entries.firstOrNull { it.title.equals(this, ignoreCase = true) }
}

fun DayOfWeek.weekday(): Weekday {
    return Weekday.valueOf(name)
}

fun weekdayToICal(weekday: Weekday) : String {
    return when (weekday) {
        SUNDAY -> "SU"
        MONDAY -> "MO"
        TUESDAY -> "TU"
        WEDNESDAY -> "WE"
        THURSDAY -> "TH"
        FRIDAY -> "FR"
        SATURDAY -> "SA"
    }
}

/**
 * Case-sensitive inverse of weekdayToICal; unknown codes give null.
 */
fun iCalToWeekday(it: String) : Weekday? {
    return when (it) {
        "FR" -> FRIDAY
        "MO" -> MONDAY
        "SA" -> SATURDAY
        "SU" -> SUNDAY
        "TH" -> THURSDAY
        "TU" -> TUESDAY
        "WE" -> WEDNESDAY
        else -> null
    }
}
val defaultWorkingHoursInterval = TimeInterval(TimeOfDay(9), TimeOfDay(18))
val defaultWorkingWeekHours = listOf(
    WeekDayTimeInterval(MONDAY.ordinal, true, defaultWorkingHoursInterval),
    WeekDayTimeInterval(TUESDAY.ordinal, true, defaultWorkingHoursInterval),
    WeekDayTimeInterval(WEDNESDAY.ordinal, true, defaultWorkingHoursInterval),
    WeekDayTimeInterval(THURSDAY.ordinal, true, defaultWorkingHoursInterval),
    WeekDayTimeInterval(FRIDAY.ordinal, true, defaultWorkingHoursInterval),
    WeekDayTimeInterval(SATURDAY.ordinal, false, defaultWorkingHoursInterval),
    WeekDayTimeInterval(SUNDAY.ordinal, false, defaultWorkingHoursInterval),
)

/**
 * Only checked entries count, so this holds Monday through Friday.
 */
val DefaultWorkingDays = defaultWorkingWeekHours.filter { it.checked }.map { it.day }.toSet()

val DefaultWeekends = setOf(SATURDAY, SUNDAY)

val DefaultNotificationHoursInterval = TimeInterval(TimeOfDay(8), TimeOfDay(20))
val defaultNotificationWeekHours = listOf(
    WeekDayTimeInterval(MONDAY.ordinal, true, DefaultNotificationHoursInterval),
    WeekDayTimeInterval(TUESDAY.ordinal, true, DefaultNotificationHoursInterval),
    WeekDayTimeInterval(WEDNESDAY.ordinal, true, DefaultNotificationHoursInterval),
    WeekDayTimeInterval(THURSDAY.ordinal, true, DefaultNotificationHoursInterval),
    WeekDayTimeInterval(FRIDAY.ordinal, true, DefaultNotificationHoursInterval),
    WeekDayTimeInterval(SATURDAY.ordinal, true, DefaultNotificationHoursInterval),
    WeekDayTimeInterval(SUNDAY.ordinal, true, DefaultNotificationHoursInterval),
)

/**
 * Every notification entry is checked, so all seven days are included.
 */
val DefaultNotificationDays = defaultNotificationWeekHours.filter { it.checked }.map { it.day }.toSet()

/**
 * Skips non-working days and unknown names; a repeated weekday keeps its last entry because
 * associate overwrites.
 */
fun convertWorkingDaysToHours(days: Array<Workday>, timeInterval: TimeInterval): Map<Int, TimeInterval> =
    days.filter { it.working }
        .mapNotNull { workday ->
            val weekday = workday.weekday.weekday() ?: return@mapNotNull null
            val since = timeInterval.since
            // The end hour is the start plus the workday hours plus one: start 9 with 8 hours ends
            // at 18, and with 15 hours it is capped at 23:59. Workday minutes are unused.
            val hoursTill = since.hours + workday.hours + 1
            // the end of the interval is capped at 23:59
            val till = if (hoursTill > 23) TimeOfDay(23, 59) else TimeOfDay(hoursTill)
            weekday.ordinal to TimeInterval(since, till)
        }
        .associate { it.first to it.second }

/**
 * Returns null for unchecked entries; otherwise it returns the first error among an invalid start,
 * an invalid end, and a start not before the end, such as 18:00 to 9:00.
 */
fun WeekDayTimeInterval.validate(intervalName: String): String? {
    if (!checked) return null
    validate(interval.since)?.let { error ->
        return "$intervalName interval start ${interval.since} is invalid: $error"
    }
    validate(interval.till)?.let { error ->
        return "$intervalName interval end ${interval.till} is invalid: $error"
    }
    if (interval.since >= interval.till) {
        return "$intervalName period ${interval.format()} is invalid"
    }
    return null
}
