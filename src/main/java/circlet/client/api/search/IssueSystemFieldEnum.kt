/*
 * Lists the issue system fields a search can target, each with a display label, and filters that
 * list by which values a client declares it supports.
 */
package circlet.client.api.search

import circlet.platform.api.ClientSupportFlag
import circlet.platform.api.oauth.OpenSet
import circlet.platform.api.oauth.contains

enum class IssueSystemFieldEnum(val displayName: String) {
    PROJECT("Project"),
    ASSIGNEE("Assignee"),
    CREATED_BY("Created By"),
    STATUS("Status"),
    TAG("Tag"),
    CREATION_TIME("Creation Time"),
    DUE_DATE("Due Date"),
    TITLE("Summary"),
    DELETED("Deleted"),
    PARENT_ISSUES("Parent issues"),
    CHECKLISTS("Checklists"),
    BOARD("Board"),
    SUBSCRIBER("Subscriber"),
    IMPORT_TRANSACTION("Import Transaction")
    ;

    companion object {
        /**
         * Matches on the constant name, not the label, so "TITLE" gives TITLE while "Summary", an
         * unknown string or null gives null.
         */
        fun from(type: String?): IssueSystemFieldEnum? = values().firstOrNull { it.name == type }

        fun values(clientSupportFlags: OpenSet<ClientSupportFlag>): List<IssueSystemFieldEnum> {
            return values().filter {
                when (it) {
                    // PARENT_ISSUES and IMPORT_TRANSACTION share one support flag, CHECKLISTS
                    // needs its own, and every other value is always kept.
                    PARENT_ISSUES,
                    IMPORT_TRANSACTION -> clientSupportFlags.contains(ClientSupportFlag.importTransactionChecklistAndParentIssueSystemFieldEnumValues)
                    CHECKLISTS -> clientSupportFlags.contains(ClientSupportFlag.checklistIssueSystemFieldEnumValues)
                    else -> true
                }
            }
        }
    }
}
