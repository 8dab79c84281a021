/*
 * Enumerates the built-in issue fields, each with a display name, and reports which of them need
 * the issue's content.
 */
package circlet.planning

enum class BuiltInIssueField(val fieldName: String) {
    ID("Issue ID"),
    DUE_DATE("Due date"),
    ATTACHMENTS("Attachment preview"),
    STATUS("Status"),
    TITLE("Summary"),
    DESCRIPTION("Description"),
    TAGS("Tags"),
    ASSIGNEE("Assignee"),
    ATTACHMENT_COUNT("Attachment count"),
    SUBITEMS_COUNT("Sub-item count");

    /**
     * True only for DESCRIPTION and ATTACHMENTS; every other entry takes the else branch.
     */
    fun requiresContent(): Boolean =
        when (this) {
            DESCRIPTION, ATTACHMENTS -> true
            else -> false
        }


}
