package circlet.todo

import circlet.platform.api.KotlinXDate
import circlet.platform.api.plusDays
import org.joda.time.DateTimeConstants

/**
 * The dates to which a to-do item can be put off.
 */
class TodoPostponeDateCalculator {
    /**
     * The Monday after [date]; from a Monday, the Monday a week later.
     */
    fun nextWeek(date: KotlinXDate): KotlinXDate =
        date.plusDays(DateTimeConstants.SUNDAY + 1 - date.joda.dayOfWeek)
}
