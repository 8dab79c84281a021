package circlet.todo.remind

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime

/**
 * Entries shown in the remind-me menu.
 */
sealed class TodoMoreMenuButtonItem {

    data class Description(val title: String) : TodoMoreMenuButtonItem()

    /** [title] - название кнопки. [dueDate] может быть null, [dueTime] - не `null`. */
    data class Action(val title: String, val dueDate: KotlinXDate?, val dueTime: KotlinXDateTime) : TodoMoreMenuButtonItem()
    /**
     * Visual divider with no action.
     */
    object Separator : TodoMoreMenuButtonItem()

    /**
     * Clears the reminder instead of setting a time.
     */
    object Remove : TodoMoreMenuButtonItem()
}
