package circlet.todo.remind

import circlet.client.api.TodoItemRecord
import circlet.client.api.TodoOrigin
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.todo.TodoListVmImpl
import circlet.todo.TodoTreeItem
import circlet.todo.toTreeItem
import libraries.klogging.KLogging

class RemindMeVmImpl(
    val todo: TodoListVmImpl,
) : RemindMeVm {

    companion object : KLogging(TodoListVmImpl::class)

    override val itemsProvider: RemindMeItemsProvider =
        RemindMeItemsProviderImpl(todo.client, todo.me)

    override fun isScheduled(messageId: String): Boolean {
        val record = todo.currentItems.value.find { it.extId == messageId }?.record
        return isScheduled(record)
    }

    override fun isScheduled(item: TodoItemRecord?): Boolean {
        item ?: return false
        // Elvis binds tighter than &&, so a null flag counts as false, and a reminder also needs a
        // due time.
        return item.notificationRequired ?: false && item.dueTime != null
    }

    override fun set(item: TodoTreeItem, date: KotlinXDate?, time: KotlinXDateTime?, origin: TodoOrigin) {
        set(null, item, true, date, time, origin)
    }

    override fun set(text: String, inTodo: Boolean, date: KotlinXDate?, time: KotlinXDateTime?, origin: TodoOrigin) {
        val item = todo.currentItems.value.find { it.record.content.display() == text }?.toTreeItem()
        set(text, item, inTodo, date, time, origin)
    }

    private fun set(
        text: String?,
        item: TodoTreeItem?,
        inTodo: Boolean,
        date: KotlinXDate?,
        time: KotlinXDateTime?,
        origin: TodoOrigin
    ) {
        val vm = todo.editorVm.model.value
        // A found item is ignored when inTodo is false, so a new top item is added even if a
        // matching one exists; the item-based set always passes inTodo as true.
        if (inTodo && item != null) {
            vm?.editItemDue(item, date, time)
        } else if (inTodo || text.isNullOrEmpty()) {
            circlet.todo.log.error("Could not find item to set reminder for: $text")
        } else {
            vm?.addTopItem(text, date, origin, time)
        }
    }

    override fun remove(text: String) {
        val item = todo.currentItems.value.find { it.record.content.display() == text }?.toTreeItem()
        if (item != null) {
            remove(item)
        } else {
            circlet.todo.log.error("Could not find item to remove reminder for: $text")
        }
    }

    override fun remove(item: TodoTreeItem) {
        // Passing null for both date and time is what clears the reminder.
        todo.editorVm.model.value?.editItemDue(item, null, null)
    }
}
