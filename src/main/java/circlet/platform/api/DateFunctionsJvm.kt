@file:JvmName("DateFunctionsJvm")

package circlet.platform.api

/*
 * Call forms of the date functions that take the value as an argument (and the get-forms of
 * properties), kept apart from the property and extension forms whose JVM names they share.
 */

fun KotlinXDateTime.getMillis(): Long = millis
fun KotlinXDateTime.getHour(): Int = hour
fun KotlinXDateTime.getMinute(): Int = minute
fun KotlinXDate.getWeekday(): Weekday = weekday

fun getNowMs(): Long = nowMs
fun getInternalCompat(date: KotlinXDate): String = date.internalCompat

/** The instant of a date-time sent as text; null for a blank text. */
fun KDateTime.getADateTime(): KotlinXDateTime? =
    value.takeIf { it.isNotBlank() }?.let { aDateTime }

fun plusDays(date: KotlinXDate, days: Int): KotlinXDate = date.plusDays(days)
fun minusDays(date: KotlinXDate, days: Int): KotlinXDate = date.plusDays(-days)
fun plusMonths(date: KotlinXDate, months: Int): KotlinXDate = date.plusMonths(months)
fun minusMonths(date: KotlinXDate, months: Int): KotlinXDate = date.plusMonths(-months)

fun getDayOfMonth(date: KotlinXDate): Int = date.dayOfMonth
/**
 * Keeps the year and month: 2024-02-17 gives 2024-02-01.
 */
fun getStartOfMonth(date: KotlinXDate): KotlinXDate = KotlinXDate(date.joda.withDayOfMonth(1))
/**
 * The last day of that month and year: 2024-02-17 gives 2024-02-29, and 2023-02-17 gives
 * 2023-02-28.
 */
fun getEndOfMonth(date: KotlinXDate): KotlinXDate = KotlinXDate(date.joda.dayOfMonth().withMaximumValue())
/**
 * Leap years count: 29 for February 2024, 28 for February 2023.
 */
fun getNumberOfDaysInMonth(date: KotlinXDate): Int = date.joda.dayOfMonth().maximumValue

/**
 * No zone is given, so calendar fields are read in this machine's zone.
 */
fun Long.aDateTime(): KotlinXDateTime = aDateTime(this)
