/*
 * Defines a counter-type metrics group for board activity and its events. Each event is a
 * singleton MetricsEvent with a string identifier and a readable label. Its fields are properties
 * built by helper calls such as projectId and boardId, so the class body fixes which fields an
 * event records. Two abstract bases share field sets. The concrete objects built on them supply
 * only a name and a description.
 */
package circlet.planning.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

/**
 * Every nested event passes this object as its group, which places all of them under the "boards"
 * group.
 */
object BoardEvents : MetricsEventGroup("boards", "Board events", MetricsEventGroup.Type.COUNTER, 11) {

    object CreateBoard : MetricsEvent(BoardEvents, "create-board-in-project", "Create board") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
    }

    object RemoveBoard : MetricsEvent(BoardEvents, "remove-board-in-project", "Archive board") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
    }

    object CreateSprint : MetricsEvent(BoardEvents, "add-sprint", "Add sprint") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
        val sprintId = sprintId("sprintId", "Sprint ID")
    }

    object RemoveSprint : MetricsEvent(BoardEvents, "remove-sprint", "Remove sprint") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
        val sprintId = sprintId("sprintId", "Sprint ID")
    }

    /**
     * Sprint issue events get all five identifier fields from this base. As a result, AddIssue,
     * RemoveIssue and MoveIssue record the same field set and differ only in name and description.
     */
    abstract class BoardIssueMetricsEvent(
        name: String,
        description: String
    ) : MetricsEvent(BoardEvents, name, description) {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
        val sprintId = sprintId("sprintId", "Sprint ID")
        val swimlaneId = swimlaneId("swimlaneId", "Swimlane ID")
        val issueId = issueId("issueId", "Issue ID")
    }

    object AddIssue : BoardIssueMetricsEvent("add-issue-to-sprint", "Add issue to sprint")

    object RemoveIssue : BoardIssueMetricsEvent("remove-issue-from-sprint", "Remove issue from sprint")

    /**
     * Its identifier does not follow the add-/remove- pattern of its siblings, so anything that
     * matches on the string must use board-mod-change-position.
     */
    object MoveIssue : BoardIssueMetricsEvent("board-mod-change-position", "Move issue in a sprint")

    /**
     * Unlike the sprint issue events, it has only project and issue identifiers, with no board or
     * sprint field.
     */
    object UpdateIssueSprints : MetricsEvent(BoardEvents, "update-issue-sprints", "Update issue sprints") {
        val projectId = projectId("projectId", "Project ID")
        val issueId = issueId("issueId", "Issue ID")
    }

    object EnableSwimlanes : MetricsEvent(BoardEvents, "enable-swimlane", "Swimlanes enabled on a board") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
        /**
         * The swimlane key is a string field built with SwimlaneKeyFieldNamePattern, unlike the
         * long identifiers used for boards and sprints.
         */
        val swimlaneKey = swimlaneKey("swimlaneKey", "Swimlane ID", SwimlaneKeyFieldNamePattern)
    }

    /**
     * It has no swimlane key field, unlike EnableSwimlanes and ChangeSwimlane.
     */
    object DisableSwimlanes : MetricsEvent(BoardEvents, "disable-swimlane", "Swimlanes disabled from a board") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
    }

    object ChangeSwimlane :
        MetricsEvent(BoardEvents, "change-swimlane-field", "Swimlane field is changed") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
        val swimlaneKey = swimlaneKey("swimlaneKey", "Swimlane ID", SwimlaneKeyFieldNamePattern)
    }

    object IssueCardFieldsChanged :
        MetricsEvent(BoardEvents, "issue-card-fields-changed", "Fields for issue cards are changed") {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")

        /**
         * The built-in and custom counts are separate int counters, so one event records both
         * totals independently.
         */
        val builtInFieldsCount = intCounter("builtInFieldsCount", "The number of built-in fields to show on a card")
        val customFieldsCount = intCounter("customFieldsCount", "The number of custom fields to show on a card")
    }

    /**
     * Backlog events share project, board and issue identifiers, with no sprint or swimlane field.
     */
    abstract class BoardBacklogIssueMetricsEvent(
        name: String,
        description: String
    ) : MetricsEvent(BoardEvents, name, description) {
        val projectId = projectId("projectId", "Project ID")
        val boardId = boardId("boardId", "Board ID")
        val issueId = issueId("issueId", "Issue ID")
    }

    object AddIssueToBacklog : BoardBacklogIssueMetricsEvent("add-issue-to-backlog", "Add issue to backlog")

    object RemoveIssueFromBacklog : BoardBacklogIssueMetricsEvent("remove-issue-from-backlog", "Remove issue from backlog")

    object MoveIssueInBacklog : BoardBacklogIssueMetricsEvent("issue-change-position-in-backlog", "Move issue in a backlog")
}
