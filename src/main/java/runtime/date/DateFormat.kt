package runtime.date

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Presentations of a date or time, with the pattern they print by (English). */
enum class DateFormat(val pattern: String) {
    DAY_MONTH_AND_YEAR("MMM d, yyyy"),
    MONTH_AND_DAY("MMM d"),
    HOURS_AND_MINUTES("HH:mm"),
    WEEK_MONTH_DAY_TIME("EEE, MMM d, HH:mm");

    /**
     * A new formatter is built on every read; the English locale keeps month and weekday names
     * English whatever the default locale is.
     */
    val formatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
}

/**
 * All dates here use the JVM's default time zone, so the same ms can print as different days on
 * machines in different zones.
 */
private fun localOf(ms: Long) = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault())

/** The day of [ms] in the local time zone, e.g. "Jan 3, 2024". */
fun formatDate(ms: Long): String = localOf(ms).format(DateFormat.DAY_MONTH_AND_YEAR.formatter)

/** Like [formatDate], but "today" / "yesterday" / "tomorrow" relative to [now], and without the year within the year of [now]. */
fun formatDate(ms: Long, now: Long): String {
    val date = localOf(ms).toLocalDate()
    val today = localOf(now).toLocalDate()
    // Days are compared by calendar date, not by 24 hours: a time at 23:59 yesterday with now at
    // 00:01 today gives "yesterday".
    return when (date) {
        today -> "today"
        today.minusDays(1) -> "yesterday"
        today.plusDays(1) -> "tomorrow"
        else -> date.format((if (date.year == today.year) DateFormat.MONTH_AND_DAY else DateFormat.DAY_MONTH_AND_YEAR).formatter)
    }
}

/** The local time of [ms], e.g. "09:05". */
fun formatTime(ms: Long): String = localOf(ms).format(DateFormat.HOURS_AND_MINUTES.formatter)

/** The local date and time of [ms], e.g. "Jan 3, 2024, 09:05". */
fun formatDateTime(ms: Long): String = formatDate(ms) + ", " + formatTime(ms)

/**
 * Without a distinct JVM name this would clash with the top-level formatDateTime(Long), which has
 * the same JVM signature.
 */
@JvmName("formatDateTimeOf")
fun Long.formatDateTime(): String = formatDateTime(this)

/** The days from [since] to [till], e.g. "Jan 3 – Jan 5" (with years when they differ from this year). */
fun formatTimeSpan(since: Long, till: Long): String {
    // The year comes from the current clock, not from since or till; a span from last December
    // into January prints a year only on its first day.
    val thisYear = LocalDate.now().year
    fun day(ms: Long): String {
        val date = localOf(ms)
        return date.format((if (date.year == thisYear) DateFormat.MONTH_AND_DAY else DateFormat.DAY_MONTH_AND_YEAR).formatter)
    }
    return day(since) + " – " + day(till)
}

