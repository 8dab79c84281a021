package circlet.platform.api

/**
 * The epoch milliseconds of a date-time sent as text.
 */
val KDateTime.millis: Long
    get() = org.joda.time.DateTime.parse(value).millis

/**
 * The instant of a date-time sent as text.
 */
val KDateTime.aDateTime: KotlinXDateTime
    get() = KotlinXDateTime(millis)
