/*
 * Expands a calendar event spec into the occurrences that overlap a time window. The window
 * functions find the first relevant occurrence through getRecurringMeetingStart or nextOccurrence.
 * They then step forward one occurrence at a time, building each copy with shiftedSpec, which
 * moves start, end and recurrence frequency onto a date. durationInDays counts the calendar days
 * an event spans, which sets all-day instance ends and how far getRecurringMeetingStart looks
 * back.
 */
package circlet.common.calendar

import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.clientTimeZone
import circlet.platform.api.daysBetween
import circlet.platform.api.minuteOfDay
import circlet.platform.api.plusDays
import circlet.platform.api.plusMinutes
import circlet.platform.api.toDate
import circlet.platform.api.toDateTimeAtStartOfDay
import circlet.platform.api.toLocalMinutesOnDate
import circlet.platform.api.toLocalTimeOnDate
import circlet.platform.api.withZone

fun CalendarEventSpec.instancesForPeriod(start: KotlinXDate, end: KotlinXDate): List<SpecInstance> {
    val start = start.toDateTimeAtStartOfDay()
    // The end date is inclusive: the window runs to the start of the following day, so a
    // single-date query covers that whole day.
    val end = end.toDateTimeAtStartOfDay().plusDays(1)
    return instancesForPeriod(start, end)
}

fun SpecInstance.toShiftedSpec(): CalendarEventSpec {
    // The day comes from the instance's start in the spec's timezone; the copy then keeps the
    // instance's exact start and end.
    val day = start.withZone(spec.timezone).toDate()
    return spec.shiftedSpec(day, timeZone = spec.timezone).copy(start = start, end = end)
}

fun CalendarEventSpec.instancesForPeriod(start: KotlinXDateTime, end: KotlinXDateTime): List<SpecInstance> {
    val start = start.withZone(this.timezone)
    val end = end.withZone(this.timezone)

    val days = daysBetween(start, end)
    if (recurrenceRule != null) {
        val result = mutableListOf<SpecInstance>()

        // An occurrence that began earlier but is still running at the window start is preferred
        // over the first one starting inside the window.
        val nearestStart = getRecurringMeetingStart(this, start)?.withZone(this.timezone)?.toDate()
        var day = nearestStart ?: nextOccurrence(fromDateTime = start, includeAllDayEvents = false)
        // At most days + 2 passes, so the scan stays bounded even if occurrences keep coming.
        for (iterIndex in 0..(days + 1)) {
            if (day == null) break

            val instanceSpec = this.shiftedSpec(day, timeZone = this.timezone)
            val instanceStart = instanceSpec.start.withZone(clientTimeZone)
            if (instanceStart >= end) break

            var instanceEnd = instanceSpec.end.withZone(clientTimeZone)

            val instanceStartRef = when {
                instanceSpec.allDay -> {
                    val instanceStartDay = instanceStart.toDate().toDateTimeAtStartOfDay()
                    // All-day instances snap to whole days in the client timezone: a
                    // durationInDays of 0 ends one day after the start day.
                    instanceEnd = instanceStartDay.plusDays(instanceSpec.durationInDays() + 1)
                    instanceStartDay
                }
                else -> instanceStart
            }
            // An end exactly at the window start still counts as overlapping.
            if (instanceEnd >= start) {
                result.add(SpecInstance(instanceStartRef, instanceEnd, this))
            }


            var nextDate = instanceStartRef.plusDays(1)
            var nextDay = nextOccurrence(fromDateTime = nextDate, includeAllDayEvents = false)

            while (nextDay != null && nextDay <= day) { // move forward while next occurrence starts before previous day or on same
                nextDate = nextDate.plusDays(1)
                val newNextDay = nextOccurrence(fromDateTime = nextDate, includeAllDayEvents = false)
                if (newNextDay != null && newNextDay <= nextDay) {
                    break
                }
                nextDay = newNextDay
            }
            // No occurrence later than the current day was found, so the scan stops instead of
            // repeating a day.
            if (nextDay != null && nextDay <= day) break

            day = nextDay
        }
        return result
    } else {
        // A one-off event may end exactly at the window start, but must start before the window
        // end.
        return if (start <= this.end && this.start < end) {
            val instanceStart = this.start.withZone(clientTimeZone)
            val instanceEnd = this.end.withZone(clientTimeZone)
            listOf(SpecInstance(instanceStart, instanceEnd, this))
        } else emptyList()
    }
}

public fun iterateDays(start: KotlinXDate, end: KotlinXDate): List<KotlinXDate> {
    val result = mutableListOf<KotlinXDate>()
    var d = start
    while (d <= end) {
        result.add(d)
        d = d.plusDays(1)
    }
    return result
}

/**
 * Returns the start of an occurrence covering date, or null. It first tries an occurrence from the
 * previous day still running past date, then one starting at date. For multi-day events it
 * recurses a day earlier with lookBehind + 1, testing date + i so the original instant is still
 * checked. Recursion stops once lookBehind exceeds the duration or the event spans under a day.
 */
public fun getRecurringMeetingStart(occurrence: CalendarEventSpec, date: KotlinXDateTime, lookBehind: Int = 0): KotlinXDateTime? {
    if (lookBehind == 0) {
        val previousDay = occurrence.nextOccurrence(fromDateTime = date.plusDays(-1), includeAllDayEvents = false)
        val previousDay1 = previousDay?.let {
            occurrence.shiftedSpec(it, timeZone = occurrence.timezone)
        }
        if (previousDay1 != null && previousDay1.end > date) return previousDay1.start
    }

    val nextDay = occurrence.nextOccurrence(fromDateTime = date, includeAllDayEvents = false)
    if (nextDay != null) {
        val shiftedNextDay = occurrence.shiftedSpec(nextDay, timeZone = occurrence.timezone)
        if (shiftedNextDay.end < date) return null

        for (i in 0..lookBehind) {
            if (shiftedNextDay.start <= date.plusDays(i) && shiftedNextDay.end >= date.plusDays(i)) return shiftedNextDay.start
        }
    }

    val durationInDays = occurrence.durationInDays(occurrence.timezone)
    return if (durationInDays < 1 || lookBehind > durationInDays) null else getRecurringMeetingStart(occurrence, date.plusDays(-1), lookBehind + 1)
}

/**
 * True only when an occurrence starts exactly at that day's start, not when one merely covers it.
 */
public fun isRecurrentMeetingPresent(occurrence: CalendarEventSpec, date: KotlinXDate): Boolean =
    getRecurringMeetingStart(occurrence, date.toDateTimeAtStartOfDay()) == date.toDateTimeAtStartOfDay()

fun CalendarEventSpec.shiftedSpec(date: KotlinXDate, timeZone: ATimeZone = clientTimeZone): CalendarEventSpec {
    // A date given in another timezone is mapped to the spec-timezone date on which the event's
    // local start falls.
    val convertedDate = if (timeZone == timezone) {
        date
    } else {
        val minutes = start.toLocalMinutesOnDate(timezone, date, timeZone)
        val withMinutes = date.toDateTimeAtStartOfDay(timeZone).plusMinutes(minutes)
        withMinutes.withZone(timezone).toDate()
    }

    val newStart =
        if (allDay) date.toDateTimeAtStartOfDay(timeZone)
        else start.toLocalTimeOnDate(timezone, convertedDate, toZone = timezone)
    val end = newStart.plusMinutes(durationInMinutes())

    // Only timed events get their recurrence frequency adjusted to the new start.
    val rrule = if (allDay) recurrenceRule else recurrenceRule?.copy(freq = recurrenceRule.freq.fix(newStart, timezone))
    return copy(start = newStart, end = end, recurrenceRule = rrule)
}

public fun CalendarEventSpec.durationInDays(timezone: ATimeZone = clientTimeZone): Int {
    // An end at exactly midnight steps back a minute: 10:00 Monday to 00:00 Tuesday gives 0 days,
    // not 1.
    val lastMinuteOfEvent = (if (end.minuteOfDay == 0) end.plusMinutes(-1) else end)
    return if (allDay)
        // All-day events are measured in the spec's own timezone, ignoring the argument.
        daysBetween(start.withZone(this.timezone), lastMinuteOfEvent.withZone(this.timezone))
    else
        daysBetween(start.withZone(timezone).toDate(), lastMinuteOfEvent.withZone(timezone).toDate())
}

public fun Pair<KotlinXDateTime, KotlinXDateTime>.durationInDays(timezone: ATimeZone = clientTimeZone): Int {
    val lastMinuteOfEvent = (if (this.second.minuteOfDay == 0) this.second.plusMinutes(-1) else this.second)
    return daysBetween(this.first.withZone(timezone).toDate(), lastMinuteOfEvent.withZone(timezone).toDate())
}
