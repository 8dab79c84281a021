package circlet.client.api

import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import libraries.io.random.Random

val dailyDigestFeedName: String
    get() = "Daily Digest"

fun String.addedToTodoList() = this + " added to to-do list"

fun String.removedFromTodoList() = this + " removed from to-do list"

const val toTodoListActionName = "Add to to-do list"
const val removeFromTodoListActionName = "Remove from to-do list"
const val remindMessageUsingTodoActionName = "Remind later"

const val TODO_TEXT_LIMIT = 1024
const val TODO_NOTIFICATION_TIMEOUT = 2000

/**
 * The new item gets a random 16-character id and its text as Markdown, with content left null, and
 * due date and time default to null.
 */
suspend fun Todo.addNew(
    text: String,
    dueDate: KotlinXDate? = null,
    dueTime: KotlinXDateTime? = null
) = applyModifications(
    listOf(
        TodoModification.AddNewItem(
            id = Random.nextString(16),
            content = null,
            contentMarkdown = text,
            dueDate = dueDate,
            dueTime = dueTime
        )
    )
)
