/*
 * Describes one serializable to-do item record with its ids, archive flag, timestamps, content,
 * optional due date and a status stored as a raw string.
 */
package circlet.client.api

import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
class TodoItemRecord(
    override val id: String,
    override val temporaryId: String,
    override val archived: Boolean,
    val created: KotlinXDateTime,
    val updated: KotlinXDateTime,
    val content: TodoItemContent,
    val _status: String,
    val dueDate: KotlinXDate? = null,
    override val arenaId: String = TodoArena.prefix,

    @ApiFlagAnnotation(TodoFlags.DueTime::class)
    val dueTime: KotlinXDateTime? = null,
    @ApiFlagAnnotation(TodoFlags.DueTime::class)
    val notificationRequired: Boolean? = null
) :
    ARecord {
    val status: TodoStatus
        get() = TodoStatus.valueOf(_status)
}
