/*
 * Models a time span with an inclusive start and an inclusive end that may be null for an
 * unbounded interval. It supports membership and overlap tests and subtracting a closed interval.
 * remove keeps up to two pieces, before and after the removed part, built through createIfValid so
 * empty pieces are dropped.
 */
package circlet.common.calendar

import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.formatFullDateTime
import circlet.platform.api.plusMillis

public open class TimeInterval(
    public val start: KotlinXDateTime,
    public val endInclusive: KotlinXDateTime?
) {
    /**
     * Built eagerly; its init check means an end before the start throws here, which createIfValid
     * avoids by returning null.
     */
    public val dto = TimeIntervalDTO(start, endInclusive)

    /**
     * Neighbours one millisecond outside the bounds, used to split off adjacent pieces.
     */
    public val startExclusive = start.plusMillis(-1)
    public val endExclusive: KotlinXDateTime? = endInclusive?.plusMillis(1)

    public fun startsAfter(time: KotlinXDateTime): Boolean {
        return time < start
    }

    public fun endsBefore(time: KotlinXDateTime): Boolean {
        // An unbounded interval never ends before anything.
        return endInclusive?.let { it < time } ?: false
    }

    public operator fun contains(time: KotlinXDateTime): Boolean {
        return start <= time && (endInclusive == null || time <= endInclusive)
    }

    public fun intersects(interval: ClosedTimeInterval): Boolean {
        return !(this.startsAfter(interval.closedEndInclusive) || this.endsBefore(interval.start))
    }

    public fun remove(interval: ClosedTimeInterval): List<TimeInterval> {
        return when {
            // If the removed interval covers this start, the leading piece's end falls before its
            // start and that piece is omitted.
            !intersects(interval) -> listOf(this)
            else -> listOfNotNull(
                Factory.createIfValid(this.start, interval.startExclusive),
                Factory.createIfValid(interval.closedEndExclusive, this.endInclusive)
            )
        }
    }

    public fun toDates(timezone: ATimeZone): DatesInterval {
        return dto.toDates(timezone)
    }

    override fun toString(): String {
        val startFormat = start.formatFullDateTime()
        val endFormat = endInclusive?.formatFullDateTime() ?: "inf"
        return "(" + startFormat + " – " + endFormat + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a base instance with the same
        // bounds.
        if (javaClass != other?.javaClass) return false

        other as TimeInterval

        if (start != other.start) return false
        if (endInclusive != other.endInclusive) return false

        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + (endInclusive?.hashCode() ?: 0)
        return result
    }

    public companion object Factory {

        public fun createIfValid(
            start: KotlinXDateTime,
            endInclusive: KotlinXDateTime? // = inf
        ): TimeInterval? {
            return when {
                endInclusive == null || start <= endInclusive ->
                    TimeInterval(start, endInclusive)
                else ->
                    null
            }
        }
    }
}
