package circlet.common.calendar

import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Weekday
import circlet.platform.api.dayOfMonth
import circlet.platform.api.daysBetween
import circlet.platform.api.month
import circlet.platform.api.plusDays
import circlet.platform.api.toDate
import circlet.platform.api.toLocalTimeOnDate
import circlet.platform.api.weekday
import circlet.platform.api.withZone

/** The calendar an event belongs to. */
sealed class CalendarIdentifier {
    /**
     * Two identifiers are equal when their ids are equal.
     */
    data class Id(val id: String) : CalendarIdentifier()
}

/**
 * When an event takes place: from [start] to [end] in [timezone], as whole days when [allDay],
 * repeated by [recurrenceRule] when it has one.
 */
data class CalendarEventSpec(
    val start: KotlinXDateTime,
    val end: KotlinXDateTime,
    val timezone: ATimeZone,
    val allDay: Boolean = false,
    val recurrenceRule: RecurrenceRule? = null
) {
    /**
     * Counts whole minutes, truncated toward zero, so 90 seconds gives 1. An end before the start
     * gives a negative count.
     */
    fun durationInMinutes(): Int = ((end.epochMillis - start.epochMillis) / 60_000).toInt()

    /**
     * The day (in the event's zone) of the first occurrence that starts at or after
     * [fromDateTime]; with [includeAllDayEvents], an all-day occurrence on the day of
     * [fromDateTime] counts too. Null when the event has no such occurrence.
     */
    fun nextOccurrence(fromDateTime: KotlinXDateTime, includeAllDayEvents: Boolean): KotlinXDate? {
        // Days are compared in the event's own zone, so both dates name local days there.
        val firstDay = start.withZone(timezone).toDate()
        val fromDay = fromDateTime.withZone(timezone).toDate()
        val rule = recurrenceRule
        if (rule == null) {
            // Without a rule, the first occurrence is the only one.
            val startsLater = start >= fromDateTime || (includeAllDayEvents && allDay && firstDay == fromDay)
            return firstDay.takeIf { startsLater }
        }
        // Days before the from day cannot hold a qualifying occurrence, and days before the first
        // day hold none.
        var day = if (fromDay > firstDay) fromDay else firstDay
        repeat(MAX_SEARCHED_DAYS) {
            // until is inclusive, so a day equal to it is still checked.
            if (rule.until != null && day > rule.until) return null
            if (rule.freq.occursOn(day, firstDay)) {
                // The first start's local time is placed on this day, so an event starting at
                // 09:00 gives 09:00 on every candidate day.
                val occurrenceStart = start.toLocalTimeOnDate(timezone, day, timezone)
                if (occurrenceStart >= fromDateTime || (includeAllDayEvents && allDay && day == fromDay)) return day
            }
            day = day.plusDays(1)
        }
        // An event with no occurrence within the searched days counts as having none.
        return null
    }

    /**
     * 366 * 8 + 2 = 2930 days. Leap days can lie eight years apart across a century year that is
     * not a leap year.
     */
    private companion object {
        // Enough for a yearly event on February 29.
        const val MAX_SEARCHED_DAYS = 366 * 8 + 2
    }
}

/** One occurrence of an event: its own start and end, and the event it comes from. */
data class SpecInstance(val start: KotlinXDateTime, val end: KotlinXDateTime, val spec: CalendarEventSpec)

/** How an event repeats: by [freq], up to and including the day [until] when given. */
data class RecurrenceRule(val freq: RecurrenceFrequency, val until: KotlinXDate? = null)

/** On which days an event repeats, counted from the day of its first occurrence. */
sealed class RecurrenceFrequency {
    /**
     * Must be positive, because occursOn takes it as a modulus and zero makes that throw.
     */
    abstract val interval: Int

    /** Whether an occurrence falls on [day], for an event first taking place on [firstDay]. */
    abstract fun occursOn(day: KotlinXDate, firstDay: KotlinXDate): Boolean

    /** The same frequency for an event that now starts at [start] in [timezone]. */
    abstract fun fix(start: KotlinXDateTime, timezone: ATimeZone): RecurrenceFrequency

    data class Daily(override val interval: Int = 1) : RecurrenceFrequency() {
        /**
         * With interval 2 and a first day on Monday, the Wednesday and Friday after it match, but
         * the Tuesday does not.
         */
        override fun occursOn(day: KotlinXDate, firstDay: KotlinXDate): Boolean =
            daysBetween(firstDay, day) % interval == 0

        /**
         * Days are counted from the first day alone, so a new start changes nothing here.
         */
        override fun fix(start: KotlinXDateTime, timezone: ATimeZone): RecurrenceFrequency = this
    }

    /** Repeats on [days] of every [interval]-th week; the weeks are counted from the first day. */
    data class Weekly(val days: Set<Weekday>, override val interval: Int = 1) : RecurrenceFrequency() {
        /**
         * Weeks are whole seven-day spans from the first day, not calendar weeks. With interval 2,
         * days 14 to 20 after it match and days 7 to 13 do not.
         */
        override fun occursOn(day: KotlinXDate, firstDay: KotlinXDate): Boolean =
            day.toDateTimeAtNoon().weekday in days && (daysBetween(firstDay, day) / 7) % interval == 0

        /** A weekly event on a single day moves with its start to the start's weekday. */
        override fun fix(start: KotlinXDateTime, timezone: ATimeZone): RecurrenceFrequency =
            if (days.size == 1) copy(days = setOf(start.withZone(timezone).weekday)) else this
    }

    /**
     * Months without that day are skipped: a dayOfMonth of 31 never matches in a 30-day month.
     */
    data class Monthly(val dayOfMonth: Int, override val interval: Int = 1) : RecurrenceFrequency() {
        /**
         * Counts calendar months, so interval 3 from a January start matches April, July and
         * October.
         */
        override fun occursOn(day: KotlinXDate, firstDay: KotlinXDate): Boolean =
            day.dayOfMonth == dayOfMonth && monthsBetween(firstDay, day) % interval == 0

        /**
         * The repeat day follows the new start's local day of the month.
         */
        override fun fix(start: KotlinXDateTime, timezone: ATimeZone): RecurrenceFrequency =
            copy(dayOfMonth = start.withZone(timezone).toDate().dayOfMonth)
    }

    data class Yearly(val month: Int, val dayOfMonth: Int, override val interval: Int = 1) : RecurrenceFrequency() {
        /**
         * A month of 2 and a dayOfMonth of 29 match only in leap years.
         */
        override fun occursOn(day: KotlinXDate, firstDay: KotlinXDate): Boolean =
            day.month == month && day.dayOfMonth == dayOfMonth && (monthsBetween(firstDay, day) / 12) % interval == 0

        override fun fix(start: KotlinXDateTime, timezone: ATimeZone): RecurrenceFrequency {
            // Month and day are read in the event's zone, so a start near midnight UTC may land on
            // a neighbouring day.
            val date = start.withZone(timezone).toDate()
            return copy(month = date.month, dayOfMonth = date.dayOfMonth)
        }
    }
}

/**
 * Uses noon UTC on the date, so its weekday is read well inside the date itself.
 */
private fun KotlinXDate.toDateTimeAtNoon(): KotlinXDateTime =
    KotlinXDateTime(joda.toDateTimeAtStartOfDay(org.joda.time.DateTimeZone.UTC).plusHours(12).millis, ATimeZone("UTC"))

/**
 * Counts calendar months and ignores days, so the last day of one month and the first day of the
 * next are 1 apart.
 */
private fun monthsBetween(from: KotlinXDate, to: KotlinXDate): Int =
    (to.joda.year - from.joda.year) * 12 + (to.joda.monthOfYear - from.joda.monthOfYear)
