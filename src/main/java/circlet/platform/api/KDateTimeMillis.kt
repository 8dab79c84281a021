package circlet.platform.api

/**
 * The epoch milliseconds of a date-time sent as text.
 */
val KDateTime.millis: Long
    get() = org.joda.time.DateTime.parse(value).millis
