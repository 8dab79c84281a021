package runtime.date

/** A time within a day; [seconds] is null when the time is given to the minute. */
data class TimeOfDay(val hours: Int, val minutes: Int = 0, val seconds: Int? = null) : Comparable<TimeOfDay> {

    /**
     * Missing seconds compare as 0, so 09:05 and 09:05:00 compare equal, while the data-class
     * equals tells them apart.
     */
    override fun compareTo(other: TimeOfDay): Int =
        compareValuesBy(this, other, { it.hours }, { it.minutes }, { it.seconds ?: 0 })

    /** "09:05", or "09:05:30" with seconds. */
    override fun toString(): String =
        "%02d:%02d".format(hours, minutes) + (seconds?.let { ":%02d".format(it) } ?: "")
}

data class TimeInterval(val since: TimeOfDay, val till: TimeOfDay)

/** "09:00–18:00". */
fun TimeInterval.format(): String = "$since–$till"

/** What is wrong with [time], or null when it is a valid time of day. */
fun validate(time: TimeOfDay): String? = when {
    // Checks run in order, and only the first problem is reported.
    time.hours !in 0..23 -> "hours must be within 0..23"
    time.minutes !in 0..59 -> "minutes must be within 0..59"
    time.seconds != null && time.seconds !in 0..59 -> "seconds must be within 0..59"
    else -> null
}
