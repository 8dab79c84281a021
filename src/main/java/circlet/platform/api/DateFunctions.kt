package circlet.platform.api

import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.LocalDate
import runtime.date.DateFormat
import runtime.date.TimeOfDay
import java.time.Instant
import java.time.ZoneId

/**
 * Keeps this value's zone; only the instant comes from the Joda result.
 */
private fun KotlinXDateTime.with(joda: org.joda.time.DateTime): KotlinXDateTime = KotlinXDateTime(joda.millis, zone)

/** The same instant, whose calendar fields read in [zone]. */
fun KotlinXDateTime.withZone(zone: ATimeZone): KotlinXDateTime = KotlinXDateTime(epochMillis, zone)

/**
 * Adds plain milliseconds to the instant, unlike the other plus functions, which go through Joda
 * in the zone and so follow its calendar.
 */
fun KotlinXDateTime.plusMillis(millis: Int): KotlinXDateTime = KotlinXDateTime(epochMillis + millis, zone)
fun KotlinXDateTime.plusSeconds(seconds: Int): KotlinXDateTime = with(joda.plusSeconds(seconds))
fun KotlinXDateTime.plusMinutes(minutes: Int): KotlinXDateTime = with(joda.plusMinutes(minutes))
fun KotlinXDateTime.plusHours(hours: Int): KotlinXDateTime = with(joda.plusHours(hours))
fun KotlinXDateTime.plusDays(days: Int): KotlinXDateTime = with(joda.plusDays(days))
/**
 * Month arithmetic clamps to the month's length, as Joda does: the 31st of January plus one month
 * is the last day of February.
 */
fun KotlinXDateTime.plusMonths(months: Int): KotlinXDateTime = with(joda.plusMonths(months))

/** The same day in the zone of the date-time at [hours]:[minutes]:[seconds].[millis]. */
fun KotlinXDateTime.withTime(hours: Int, minutes: Int, seconds: Int, millis: Int): KotlinXDateTime =
    with(joda.withTime(hours, minutes, seconds, millis))

/** The same day in the zone of the date-time at [time]. */
fun KotlinXDateTime.withTime(time: TimeOfDay): KotlinXDateTime = withTime(time.hours, time.minutes, time.seconds ?: 0, 0)

val KotlinXDateTime.year: Int get() = joda.year
val KotlinXDateTime.month: Int get() = joda.monthOfYear
val KotlinXDateTime.dayOfMonth: Int get() = joda.dayOfMonth
val KotlinXDateTime.dayOfYear: Int get() = joda.dayOfYear
val KotlinXDateTime.hour: Int get() = joda.hourOfDay
val KotlinXDateTime.minute: Int get() = joda.minuteOfHour
val KotlinXDateTime.second: Int get() = joda.secondOfMinute
val KotlinXDateTime.minuteOfDay: Int get() = joda.minuteOfDay
val KotlinXDateTime.weekday: Weekday get() = joda.dayOfWeek.weekdayOfIso()
val KotlinXDate.weekday: Weekday get() = joda.dayOfWeek.weekdayOfIso()

/** The calendar day of the instant in its zone. */
fun KotlinXDateTime.toDate(): KotlinXDate = KotlinXDate(joda.toLocalDate())

/**
 * A null zone formats in this machine's zone.
 */
fun KotlinXDateTime.format(format: DateFormat): String =
    Instant.ofEpochMilli(epochMillis).atZone(zone?.let { ZoneId.of(it.id) } ?: ZoneId.systemDefault()).format(format.formatter)

/** E.g. "Wed, Jan 31, 2024, 09:30". */
fun KotlinXDateTime.formatFullDateTime(): String =
    toDate().format(DateFormat.DAY_MONTH_AND_YEAR) + ", " + format(DateFormat.HOURS_AND_MINUTES)

val KotlinXDate.year: Int get() = joda.year
val KotlinXDate.month: Int get() = joda.monthOfYear
val KotlinXDate.dayOfMonth: Int get() = joda.dayOfMonth
val KotlinXDate.dayOfYear: Int get() = joda.dayOfYear

infix fun KotlinXDate.plusDays(days: Int): KotlinXDate = KotlinXDate(joda.plusDays(days))
fun KotlinXDate.plusMonths(months: Int): KotlinXDate = KotlinXDate(joda.plusMonths(months))

infix fun KotlinXDate.isBefore(other: KotlinXDate): Boolean = this < other
infix fun KotlinXDate.isAfter(other: KotlinXDate): Boolean = this > other
fun KotlinXDate.isToday(): Boolean = this == today
fun KotlinXDate.isTomorrow(): Boolean = this == today.plusDays(1)

/** The first instant of the day in [zone] (this machine's zone by default). */
fun KotlinXDate.toDateTimeAtStartOfDay(zone: ATimeZone? = null): KotlinXDateTime =
    KotlinXDateTime(joda.toDateTimeAtStartOfDay(zone.joda).millis, zone)

/** The last millisecond of the day in [zone]. */
fun KotlinXDate.toDateTimeAtEndOfDay(zone: ATimeZone? = null): KotlinXDateTime =
    plusDays(1).toDateTimeAtStartOfDay(zone).plusMillis(-1)

/** The midnight instant of the date, as the legacy form of a date. */
val KotlinXDate.aDateTimeUnsafe: KotlinXDateTime get() = toDateTimeAtStartOfDay()

fun KotlinXDate.format(format: DateFormat): String =
    java.time.LocalDate.of(year, month, dayOfMonth).format(format.formatter)

fun KotlinXDate.formatDate(): String = format(DateFormat.DAY_MONTH_AND_YEAR)

/**
 * Whole days, negative when to is before from.
 */
fun daysBetween(from: KotlinXDate, to: KotlinXDate): Int = Days.daysBetween(from.joda, to.joda).days

/** Calendar days between the days of the two instants, each in its own zone. */
fun daysBetween(from: KotlinXDateTime, to: KotlinXDateTime): Int = daysBetween(from.toDate(), to.toDate())

/** The first day of the week of [date], the week starting on [firstDay]. */
fun startOfWeek(date: KotlinXDate, firstDay: Weekday): KotlinXDate {
    // E.g. weekday ordinal 1 and firstDay ordinal 3: floorMod(-2, 7) is 5, so the week began five
    // days back. floorMod keeps the shift in 0..6.
    val shift = Math.floorMod(date.joda.dayOfWeek.weekdayOfIso().ordinal - firstDay.ordinal, 7)
    return date.plusDays(-shift)
}

/**
 * Six days after the start, so the week runs seven days inclusive.
 */
fun endOfWeek(date: KotlinXDate, firstDay: Weekday): KotlinXDate = startOfWeek(date, firstDay).plusDays(6)

/**
 * The time of day of this instant in [fromZone], on [date], counted in minutes from the start of
 * [date] in [toZone].
 */
fun KotlinXDateTime.toLocalMinutesOnDate(fromZone: ATimeZone, date: KotlinXDate, toZone: ATimeZone): Int {
    val onDate = toLocalTimeOnDate(fromZone, date, fromZone)
    // Integer division drops the seconds: 09:30:45 gives 570 when both zones agree. With different
    // zones the result can fall outside 0..1439.
    return ((onDate.epochMillis - date.toDateTimeAtStartOfDay(toZone).epochMillis) / 60_000).toInt()
}

/** [date] at the time of day this instant has in [fromZone], taken in [toZone]. */
fun KotlinXDateTime.toLocalTimeOnDate(fromZone: ATimeZone, date: KotlinXDate, toZone: ATimeZone): KotlinXDateTime {
    val time = withZone(fromZone).joda.toLocalTime()
    return KotlinXDateTime(date.joda.toDateTime(time, toZone.joda).millis, toZone)
}

/** The zone of this machine. */
val clientTimeZone: ATimeZone get() = ATimeZone(ZoneId.systemDefault().id)

/**
 * Joda numbers Monday 1 to Sunday 7; Sunday is mapped by name, and 1 to 6 index Weekday.entries
 * directly.
 */
private fun Int.weekdayOfIso(): Weekday = if (this == DateTimeConstants.SUNDAY) Weekday.SUNDAY else Weekday.entries[this]

/** The midnight that ends the day of the instant, in its zone. */
fun KotlinXDateTime.nextMidnight(): KotlinXDateTime = toDate().plusDays(1).toDateTimeAtStartOfDay(zone)

/** The start of the week after the instant's, weeks starting on the day number [firstDayOfWeek] (0 is Sunday). */
fun KotlinXDateTime.nextWeek(firstDayOfWeek: Int): KotlinXDateTime =
    startOfWeek(toDate().plusDays(7), firstDayOfWeek.weekday()).toDateTimeAtStartOfDay(zone)
