package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

/**
 * The current member's to-do list.
 */
interface Todo : Api {
    /**
     * Sends several changes to the to-do list in one call.
     */
    suspend fun applyModifications(modifications: List<TodoModification>)
}

/**
 * Flags of the to-do list.
 */
object TodoFlags : ApiFlags("todo") {
    object DueTime : ApiFlag(1, TodoFlags, SpaceOnPremiseVersions.obsolete_v2023_3)
}

/**
 * Whether a to-do item is still to be done.
 */
enum class TodoStatus {
    Open,
    Done
}

/**
 * The content of a to-do item.
 */
@ApiSerializable
interface TodoItemContent {
    /**
     * The text the item shows in the list.
     */
    fun display(): String
}

/**
 * Where the content of a to-do item came from.
 */
enum class TodoItemContentKind {
    Text,
    Message,
    Link
}

/**
 * A to-do item of plain text.
 */
@ApiSerializable
data class TodoItemContentText(val text: String) : TodoItemContent {
    /**
     * Plain text is shown just as it is stored.
     */
    override fun display(): String = text
}

/**
 * A to-do item of markdown text.
 */
@ApiSerializable
data class TodoItemContentMdText(val text: String) : TodoItemContent {
    /**
     * Returns the markdown source as it is, without rendering it.
     */
    override fun display(): String = text
}

/**
 * The items of a to-do list.
 */
@ApiSerializable
data class TodoListRecord(
    override val id: String,
    val items: List<Ref<TodoItemRecord>>,
    override val arenaId: String
) : ARecord

/**
 * A change of the to-do list.
 */
@ApiSerializable
sealed class TodoModification {
    /**
     * Adds an item, with its text in [content] or as markdown in [contentMarkdown].
     */
    @ApiSerializable
    data class AddNewItem(
        val id: String,
        val content: TodoItemContent?,
        val contentMarkdown: String?,
        val dueDate: KotlinXDate?,
        val dueTime: KotlinXDateTime?
    ) : TodoModification()

    /**
     * Sets the due date and time of the item [id] (a reminder when there is a time); nulls take them away.
     */
    @ApiSerializable
    data class EditItemDue(
        val id: String,
        val dueDate: KotlinXDate?,
        val dueTime: KotlinXDateTime?
    ) : TodoModification()
}

