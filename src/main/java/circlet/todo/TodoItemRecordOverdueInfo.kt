package circlet.todo

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime

/**
 * Whether a to-do item is overdue, and by what: its due date alone, or the moment its due date and
 * time make.
 */
sealed class TodoItemRecordOverdueInfo {
    object NoOverdue : TodoItemRecordOverdueInfo()

    /**
     * Used when only a date is due, so no time of day applies.
     */
    class OverdueByDate(val dueDate: KotlinXDate) : TodoItemRecordOverdueInfo()

    /**
     * Used when a time was given; the deadline is that exact moment.
     */
    class OverdueByTime(val deadline: KotlinXDateTime) : TodoItemRecordOverdueInfo()
}
