package circlet.platform.api

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

/**
 * A calendar date, without time or zone. Its text form is ISO, e.g. "2024-01-31".
 */
class KotlinXDate(val joda: LocalDate) : Comparable<KotlinXDate> {
    /**
     * Orders by calendar date only; there is no time part to compare.
     */
    override fun compareTo(other: KotlinXDate): Int = joda.compareTo(other.joda)
    override fun equals(other: Any?): Boolean = other is KotlinXDate && other.joda == joda
    override fun hashCode(): Int = joda.hashCode()
    override fun toString(): String = internalCompat
}

/**
 * An instant, held as milliseconds since the epoch; its calendar fields are read in [zone] (the
 * zone of this machine when null).
 */
class KotlinXDateTime(val epochMillis: Long, val zone: ATimeZone? = null) : Comparable<KotlinXDateTime> {
    /**
     * Order, equality and hash use only the instant: the same millis in two zones are equal,
     * though they print and read their fields differently.
     */
    override fun compareTo(other: KotlinXDateTime): Int = epochMillis.compareTo(other.epochMillis)
    override fun equals(other: Any?): Boolean = other is KotlinXDateTime && other.epochMillis == epochMillis
    override fun hashCode(): Int = epochMillis.hashCode()
    /**
     * Printed in the zone with its offset, so equal values may print different text.
     */
    override fun toString(): String = ISODateTimeFormat.dateTime().print(joda)
}

/** An instant in its ISO text form, as some APIs send it. */
data class KDateTime(val value: String)

/** A date in its legacy text form. */
data class ADateObsolete(val iso: String)

/** The legacy date type: a Joda local date. */
interface JodaDate {
    val date: LocalDate
}

data class JodaDateImpl(override val date: LocalDate) : JodaDate

/** A legacy date sent to servers that do not know the date type: it goes as [ADateObsolete]. */
data class JodaDateCompat(val original: JodaDate) : JodaDate {
    override val date: LocalDate get() = original.date
}

val DEFAULT_DATE_FORMAT: DateTimeFormatter = ISODateTimeFormat.date()

val KotlinXDateTime.millis: Long get() = epochMillis

/** The instant in its zone. */
val KotlinXDateTime.joda: DateTime get() = DateTime(epochMillis, zone.joda)

/**
 * An unknown zone id makes DateTimeZone.forID throw IllegalArgumentException.
 */
val ATimeZone?.joda: DateTimeZone get() = if (this == null) DateTimeZone.getDefault() else DateTimeZone.forID(id)

/** The ISO text of the date, the form the server reads. */
val KotlinXDate.internalCompat: String get() = DEFAULT_DATE_FORMAT.print(joda)

/**
 * Takes ISO text such as "2024-01-31"; malformed text throws IllegalArgumentException.
 */
fun aDate(text: String): KotlinXDate = KotlinXDate(LocalDate.parse(text))

/**
 * The month counts from 1; an impossible date such as (2023, 2, 29) throws.
 */
fun aDate(year: Int, month: Int, day: Int): KotlinXDate = KotlinXDate(LocalDate(year, month, day))

fun aDateTime(millis: Long): KotlinXDateTime = KotlinXDateTime(millis)

val nowMs: Long get() = System.currentTimeMillis()

val ANow: KotlinXDateTime get() = KotlinXDateTime(nowMs)

@get:JvmName("getNowDateTime")
val aNow: KotlinXDateTime get() = ANow

/** Today in the zone of this machine. */
val today: KotlinXDate get() = KotlinXDate(LocalDate.now())

/** A time zone by its id, e.g. "Europe/Berlin". */
data class ATimeZone(val id: String)

/** A zone with its offset from UTC in minutes at some date. */
data class ATimeZoneWithOffset(val id: String, val zone: ATimeZone, val offset: Int)

/** The zone with its offset from UTC on [date] (today by default). */
fun ATimeZone.withOffsetOnDate(date: KotlinXDate = today): ATimeZoneWithOffset {
    val zone = DateTimeZone.forID(id)
    // The offset at the start of that day in the zone; a daylight-saving change later that day is
    // not reflected.
    val offsetMs = zone.getOffset(date.joda.toDateTimeAtStartOfDay(zone))
    // Milliseconds to minutes: +05:30 is 19_800_000 ms, which gives 330.
    return ATimeZoneWithOffset(id, this, offsetMs / 60_000)
}

/**
 * A duration in its ISO-8601 form, e.g. "PT2H".
 */
data class ADuration(val iso: String) {
    /**
     * Malformed text throws DateTimeParseException; "PT2H" gives 7_200_000.
     */
    val millis: Long get() = java.time.Duration.parse(iso).toMillis()

    companion object {
        val ZERO: ADuration = ADuration("PT0S")

        // Normalizes the text through Duration.toString: "PT120M" becomes "PT2H", so equal
        // durations parsed here compare equal.
        fun parse(text: String): ADuration = ADuration(java.time.Duration.parse(text).toString())
    }
}

/**
 * Days of the week; the ordinal is the day number counted from Sunday, as [weekday] reads it.
 */
enum class Weekday(val title: String) {
    /**
     * Keep this order: the ordinal is the day number, from SUNDAY at 0 to SATURDAY at 6.
     */
    SUNDAY("Sunday"),
    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday")
}

/** The ISO text of the date. */
val KotlinXDate.internal: String get() = DEFAULT_DATE_FORMAT.print(joda)
