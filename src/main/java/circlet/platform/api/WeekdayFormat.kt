package circlet.platform.api

/**
 * Controls how long the text from Weekday.title(format) is.
 */
enum class WeekdayFormat {
    // Monday - Sunday
    LONG,

    // Mon - Sun
    MEDIUM,

    // SU, MO, ..
    ICAL,

    // M - S
    SHORT
}
