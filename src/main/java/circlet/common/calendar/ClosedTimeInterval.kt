package circlet.common.calendar

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.plusMillis

/** A time interval with a known end. */
class ClosedTimeInterval(
    start: KotlinXDateTime,
    val closedEndInclusive: KotlinXDateTime
) : TimeInterval(start, closedEndInclusive) {
    /** One millisecond after the end, used as a start when this interval is cut out of another. */
    val closedEndExclusive: KotlinXDateTime = closedEndInclusive.plusMillis(1)
}

/** Whole days from [start] up to [endExclusive]; a null end leaves the interval open. */
data class DatesInterval(val start: KotlinXDate, val endExclusive: KotlinXDate?)
