/*
 * Carries a start and an optional end, requiring start <= end, and converts them to dates in a
 * timezone.
 */
package circlet.common.calendar

import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.plusDays
import circlet.platform.api.toDate
import circlet.platform.api.withZone

public data class TimeIntervalDTO(
    public val start: KotlinXDateTime,
    public val end: KotlinXDateTime?
) {
    init {
        require(end == null || start <= end) { "$start > $end" }
    }

    public fun toDates(timezone: ATimeZone): DatesInterval {
        // The end is moved one day past its own date; a null end stays null.
        return DatesInterval(this.start.withZone(timezone).toDate(), this.end?.withZone(timezone)?.toDate()?.plusDays(1))
    }
}
