package circlet.todo.remind

import circlet.platform.api.KotlinXDateTime

/**
 * Builds the reminder menu entries for a given moment.
 */
interface RemindMeItemsProvider {
    @Deprecated("Use TodoListVm.remindMeOptions")
    fun getItems(
        currentTime: KotlinXDateTime,
        inTodo: Boolean,
        scheduled: Boolean,
        withDevTool: Boolean
    ): List<TodoMoreMenuButtonItem>
}
