/*
 * Defines the checklist metrics events as one counter group with a nested event object per action.
 * Each event registers its own columns. Project events record a projectId next to the checklistId,
 * while personal events record only the checklistId. Copy events also record the source
 * checklist's ID. Issue add and remove events tag the checklist kind through ChecklistType, stored
 * as its lowercase string.
 */
package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

/**
 * Every nested event passes this object as its group, so all of them are counted under
 * "checklists" as COUNTER events.
 */
object ChecklistEvents : MetricsEventGroup("checklists", "Checklist events", MetricsEventGroup.Type.COUNTER) {
    object CreateInProject : MetricsEvent(ChecklistEvents, "create-project-checklist", "Create checklist in a project") {
        val projectId = projectId("projectId", "Project ID")
        /**
         * checklistId comes from the helper in ChecklistEventsKt, which builds a Long column and
         * passes true as the fourth argument of long.
         */
        val checklistId = checklistId("checklistId", "Checklist ID")
    }

    object CreatePersonal : MetricsEvent(ChecklistEvents, "create-personal-checklist", "Create personal checklist") {
        val checklistId = checklistId("checklistId", "Checklist ID")
    }

    object DuplicateInProject : MetricsEvent(ChecklistEvents, "copy-project-checklist", "Create checklist in a project") {
        val projectId = projectId("projectId", "Project ID")
        val checklistId = checklistId("checklistId", "Checklist ID")
        /**
         * The source checklist uses the same helper as the new one, so both IDs are logged as Long
         * columns of the same shape.
         */
        val originalChecklistId = checklistId("originalChecklistId", "Original checklist ID")
    }

    object DuplicatePersonal : MetricsEvent(ChecklistEvents, "copy-personal-checklist", "Create personal checklist") {
        val checklistId = checklistId("checklistId", "Checklist ID")
        val originalChecklistId = checklistId("originalChecklistId", "Original checklist ID")
    }

    object DeleteInProject : MetricsEvent(ChecklistEvents, "delete-project-checklist", "Delete checklist in a project") {
        val projectId = projectId("projectId", "Project ID")
        val checklistId = checklistId("checklistId", "Checklist ID")
    }

    object DeletePersonal : MetricsEvent(ChecklistEvents, "delete-personal-checklist", "Delete personal checklist") {
        val checklistId = checklistId("checklistId", "Checklist ID")
    }

    object RestoreInProject : MetricsEvent(ChecklistEvents, "undelete-project-checklist", "Restore deleted checklist in a project") {
        val projectId = projectId("projectId", "Project ID")
        val checklistId = checklistId("checklistId", "Checklist ID")
    }

    object RestorePersonal : MetricsEvent(ChecklistEvents, "undelete-personal-checklist", "Restore deleted personal checklist") {
        val checklistId = checklistId("checklistId", "Checklist ID")
    }

    /**
     * The type string, not the enum name, is what gets recorded; SUB_ITEMS, for example, is logged
     * as "issue".
     */
    enum class ChecklistType(val type: String) {
        PROJECT("project"),
        PERSONAL("personal"),
        SUB_ITEMS("issue")
    }

    object AddIssue : MetricsEvent(ChecklistEvents, "add-issue-checklist", "Add an issue to checklist") {
        val issueId = issueId("issueId", "Issue ID")
        val checklistId = checklistId("checklistId", "Checklist ID")
        /**
         * The conversion lambda maps each constant to its type string, so PROJECT is stored as
         * "project".
         */
        val checklistType = enum<ChecklistType>("checklistType", "Checklist type", conversion = { it.type })
    }

    object RemoveIssue : MetricsEvent(ChecklistEvents, "remove-issue-checklist", "Remove an issue from checklist") {
        val issueId = issueId("issueId", "Issue ID")
        val checklistId = checklistId("checklistId", "Checklist ID")
        /**
         * This event uses the same three columns as AddIssue, so additions and removals can be
         * matched by issue, checklist and kind.
         */
        val checklistType = enum<ChecklistType>("checklistType", "Checklist type", conversion = { it.type })
    }
}
