package circlet.todo.remind

import circlet.client.api.TodoItemRecord
import circlet.client.api.TodoOrigin
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.todo.TodoTreeItem

/**
 * Reminders are stored as the item's due date and time.
 */
interface RemindMeVm {
    val itemsProvider: RemindMeItemsProvider

    /**
     * Returns true if item [messageId] is scheduled.
     */
    fun isScheduled(messageId: String): Boolean

    /**
     * Returns true if item [item] is scheduled.
     */
    fun isScheduled(item: TodoItemRecord?): Boolean

    /**
     * Set or update reminder for item [text].
     * If item does not exist in editor then create it if [inTodo] is false
     * with origin [origin] at the top
     */
    fun set(text: String, inTodo: Boolean, date: KotlinXDate?, time: KotlinXDateTime?, origin: TodoOrigin)

    /**
     * Set or update reminder for item [item]
     */
    fun set(item: TodoTreeItem, date: KotlinXDate?, time: KotlinXDateTime?, origin: TodoOrigin)

    /**
     * Remove reminder for item [text].
     * Does nothing if it does not have reminder yet
     */
    fun remove(text: String)

    /**
     * Remove reminder for item [item].
     * Does nothing if it does not have reminder yet
     */
    fun remove(item: TodoTreeItem)

    /**
     * Shared menu labels.
     */
    companion object {
        const val REMIND_ME = "Remind me"
        const val REMOVE_REMINDER = "Remove reminder"
    }
}
