/*
 * Renders durations as hour, day or week strings, splitting whole hours by the configured hours
 * per day and days per week. The zero-part and non-zero-part helpers use the settings' format and
 * the duration's size to choose a padding prefix and the breakdown that follows it.
 */
package circlet.planning

import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Keeps only the minutes left over after whole hours, zero-padded to two digits, so 125 minutes
 * gives 05m.
 */
fun Duration.formatMinutesOnly(): String = inWholeMinutes.rem(60).toString().padStart(2, '0') + "m"

fun Duration.formatHoursOnly(): String = "${inWholeHours}h"

fun Duration.formatHours(): String {
    return "${formatHoursOnly()} ${formatMinutesOnly()}"
}

fun Duration.formatDays(hoursInDay: Int): String {
    val allHours = inWholeHours
    val hours = allHours.rem(hoursInDay)
    val days = allHours.div(hoursInDay)
    return "${days}d ${hours}h ${formatMinutesOnly()}"
}

/**
 * With 8-hour days and 5-day weeks, 50 hours is 6 days and 2 hours, and 6 days is 1 week and 1
 * day, giving 1w 1d 2h 00m.
 */
fun Duration.formatWeeks(daysInWeek: Int, hoursInDay: Int): String {
    val allHours = inWholeHours
    val hours = allHours.rem(hoursInDay)
    val allDays = allHours.div(hoursInDay)
    val days = allDays.rem(daysInWeek)
    val weeks = allDays.div(daysInWeek)
    return "${weeks}w ${days}d ${hours}h ${formatMinutesOnly()}"
}

fun Duration.formatZeroPart(settings: TimeTrackingSettings) = when {
    settings.format == DurationTextFormat.HOURS && this < 1.hours -> "0h "
    settings.format == DurationTextFormat.DAYS -> when {
        this < 1.hours -> "0d 0h "
        this < settings.hoursInDay.hours -> "0d "
        else -> ""
    }
    settings.format == DurationTextFormat.WEEKS -> when {
        this < 1.hours -> "0w 0d 0h "
        this < settings.hoursInDay.hours -> "0w 0d "
        this < (settings.hoursInDay * settings.daysInWeek).hours -> "0w "
        else -> ""
    }
    else -> ""
}

/**
 * Short durations drop the larger units: under an hour yields minutes alone, and under one working
 * day yields hours. Weeks appear only once a full week is reached and the format is not DAYS.
 */
fun Duration.formatNonZeroPart(settings: TimeTrackingSettings) = when {
    this < 1.hours -> formatMinutesOnly()
    settings.format == DurationTextFormat.HOURS -> formatHours()
    this < settings.hoursInDay.hours -> formatHours()
    settings.format != DurationTextFormat.DAYS &&
            this >= (settings.hoursInDay * settings.daysInWeek).hours -> formatWeeks(settings.daysInWeek, settings.hoursInDay)
    else -> formatDays(settings.hoursInDay)
}
