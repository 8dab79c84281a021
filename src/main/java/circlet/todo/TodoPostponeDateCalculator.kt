package circlet.todo

import circlet.platform.api.KotlinXDate
import circlet.platform.api.Weekday
import circlet.platform.api.plusDays
import circlet.platform.api.startOfWeek

/**
 * The dates to which a to-do item can be put off.
 */
class TodoPostponeDateCalculator {
    /**
     * The Monday after [date]; from a Monday, the Monday a week later.
     */
    fun nextWeek(date: KotlinXDate): KotlinXDate = startOfWeek(date.plusDays(7), Weekday.MONDAY)
}
