/*
 * Holds the string keys that issue metrics use and groups them into three fixed sets: predefined
 * filters, editable fields and expression filters.
 */
package circlet.planning.metrics

object IssueMetricConstants {
    const val assignee = "assignee"
    const val backlog = "backlog"
    const val boardSprints = "board-sprints"
    const val createdBy = "created-by"
    const val creationTime = "creation-time"
    const val dueDate = "due-date"
    const val importTransaction = "import-transaction"
    const val status = "status"
    const val tag = "tag"
    const val textSearch = "text-search"
    const val title = "title"
    const val attachment = "attachment"
    const val description = "description"
    const val sprint = "sprint"
    const val topic = "topic"
    const val checklist = "checklist"
    const val subscriber = "subscriber"
    const val project = "project"
    const val parentIssue = "parent-issue"

    /**
     * Unlike the expression filter set below, this set includes backlog and import-transaction but
     * leaves out project.
     */
    val predefinedIssueFilters = setOf(assignee, backlog, boardSprints, createdBy, creationTime, dueDate, importTransaction, parentIssue, status, tag, textSearch, subscriber)

    /**
     * Title, description, attachment, sprint, topic and checklist appear only in this set and in
     * neither filter set.
     */
    val predefinedEditableIssueFields = setOf(title, description, assignee, status, dueDate, attachment, tag, sprint, topic, checklist)

    val predefinedIssueExpressionFilters = setOf(assignee, boardSprints, createdBy, creationTime, dueDate, parentIssue, project, status, tag, textSearch, subscriber)
}
