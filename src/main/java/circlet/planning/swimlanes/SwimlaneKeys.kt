/*
 * Holds constant string keys for four swimlane options: assignee, creator, creation time and due
 * date.
 */
package circlet.planning.swimlanes

object SwimlaneKeys {
    const val assignee: String = "assignee"
    const val createdBy: String = "created-by"
    const val creationTime: String = "creation-time"
    const val dueDate: String = "due-date"
}
