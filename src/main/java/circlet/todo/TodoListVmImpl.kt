package circlet.todo

import circlet.client.api.TD_MemberProfile
import circlet.client.api.Todo
import circlet.client.api.TodoArena
import circlet.client.api.TodoContent
import circlet.client.api.TodoItemRecord
import circlet.client.api.TodoListArena
import circlet.client.api.TodoListRecord
import circlet.client.api.TodoModification
import circlet.client.api.TodoOrigin
import circlet.client.api.addNew
import circlet.client.api.impl.todo
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import kotlinx.coroutines.CancellationException
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.isShutdownInProgress
import runtime.Ui
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

/**
 * Shared by the editor model and the list in this file.
 */
internal val log: KLogger = KLoggers.logger("TodoListVm")

/**
 * One item of the member's to-do list.
 */
class TodoListItem(val record: TodoItemRecord) {
    /** The id of what the item was made from (e.g. the message it reminds of), when it was made from something. */
    val extId: String? get() = (record.content as? TodoContent)?.extId
}

fun TodoListItem.toTreeItem(): TodoTreeItem = TodoTreeItem(record)

/**
 * Changes the member's to-do list on the server; the list shows them as the server sends them back.
 */
class TodoEditorModel(private val lifetime: Lifetime, private val todo: Todo) {
    /**
     * Adds an item of [text] at the top of the list, due on [date] and, with a [time], with a reminder then.
     */
    fun addTopItem(text: String, date: KotlinXDate?, origin: TodoOrigin, time: KotlinXDateTime?) {
        // The origin goes only into the failure message; it is not sent with the new item.
        modify("add an item from $origin") { todo.addNew(text, date, time) }
    }

    /**
     * Makes [item] due on [date] and, with a [time], reminds of it then; nulls take the due date and the reminder away.
     */
    fun editItemDue(item: TodoTreeItem, date: KotlinXDate?, time: KotlinXDateTime?) {
        modify("change the due time of ${item.record.id}") {
            todo.applyModifications(listOf(TodoModification.EditItemDue(item.record.id, date, time)))
        }
    }

    // Each change runs in its own coroutine under lifetime, and callers do not wait for it. On
    // failure it is logged and the list stays as the server last sent it.
    private fun modify(what: String, body: suspend () -> Unit) {
        launch(lifetime, Ui) {
            try {
                body()
            } catch (t: Throwable) {
                // Cancellation is rethrown, so ending the lifetime stops the coroutine rather than
                // being logged as a failure.
                if (t is InterruptedException || t is CancellationException) throw t
                // Failures during shutdown are expected, so they are only warned about.
                if (isShutdownInProgress()) log.warn(t, "Cannot $what") else log.error(t, "Cannot $what")
            }
        }
    }
}

/**
 * The editor of the to-do list: its [model] is there once the list has loaded.
 */
class TodoEditorVm {
    val model: MutableProperty<TodoEditorModel?> = mutableProperty(null)
}

/**
 * The member's to-do list: the items of the member's list record, in its order, from the to-do arenas.
 */
class TodoListVmImpl(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val me: Property<TD_MemberProfile>,
) : Lifetimed {
    /** The items of the list, in the list's order; archived items are left out. */
    val currentItems: MutableProperty<List<TodoListItem>> = mutableProperty(emptyList())

    val editorVm: TodoEditorVm = TodoEditorVm()

    private val listArena: ClientArena = client.arena.lookupArena(TodoListArena.prefix, connect = false)
    private val itemsArena: ClientArena = client.arena.lookupArena(TodoArena.prefix, connect = false)

    init {
        launch(lifetime, Ui) {
            try {
                // Listeners are attached before loading, so batches that arrive during the load
                // also trigger a refresh. Each batch runs a full refresh in its own coroutine.
                listArena.batchUpdates.forEach(lifetime) { launch(lifetime, Ui) { refresh() } }
                itemsArena.batchUpdates.forEach(lifetime) { launch(lifetime, Ui) { refresh() } }
                listArena.ensureFullyLoaded()
                itemsArena.ensureFullyLoaded()
                // An explicit refresh after both loads, since a list that has fully loaded may get
                // no further batch.
                refresh()
                // Set only after the first refresh, so editing is offered once the list shows. If
                // loading fails, the model stays null.
                editorVm.model.value = TodoEditorModel(lifetime, client.api.todo())
            } catch (t: Throwable) {
                if (t is InterruptedException || t is CancellationException) throw t
                if (isShutdownInProgress()) log.warn(t) else log.error(t)
            }
        }
    }

    private fun refresh() {
        // Only the first list record is read. When there is none yet, the current items stay as
        // they were.
        val list = listArena.allRecordsList<TodoListRecord>().firstOrNull() ?: return
        // Ids with no item record loaded are skipped, so a missing item stays out until a later
        // refresh finds it.
        currentItems.value = list.items
            .mapNotNull { itemsArena.lookupRef(it) }
            .filter { !it.archived }
            .map(::TodoListItem)
    }
}
