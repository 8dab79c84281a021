/*
 * Declares the "issues" counter group of product metrics and each issue event in it as a singleton
 * MetricsEvent, whose properties declare that event's columns when the object is first
 * initialised. Three extension helpers build Long columns for tracker, issue and import
 * transaction ids, while projectId, int, intCounter, boolean, string and enum come from the
 * platform metrics API. Enum columns either take a conversion such as IssueOrigin::origin, which
 * turns a constant into its hyphenated string, or pass the enum type alone. String columns each
 * take a value pattern object that lists their expected values.
 */
package circlet.planning.metrics

import circlet.platform.metrics.product.ConstantEnumerationValuePattern
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup
import circlet.platform.metrics.product.projectId

/**
 * Like issueId and importTransactionId below, builds a Long column by forwarding the caller's
 * name, description, optional and indexed flags to long and fixing its fourth argument to true, so
 * no caller can set that argument; optional and indexed default to false.
 */
internal fun MetricsEvent.issueTrackerId(name: String, description: String, optional: Boolean = false, indexed: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, indexed)

internal fun MetricsEvent.issueId(name: String, description: String, optional: Boolean = false, indexed: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, indexed)

internal fun MetricsEvent.importTransactionId(name: String, description: String, optional: Boolean = false, indexed: Boolean = false): MetricsEvent.Column<Long, Long> =
    long(name, description, optional, true, indexed)

/**
 * Every event below passes this object as its group, so all of them sit under the group name
 * "issues"; the string each event passes next, such as "create-issue", is its own event name,
 * separate from the Kotlin object name.
 */
object IssueEvents : MetricsEventGroup("issues", "Issue events", MetricsEventGroup.Type.COUNTER, 37) {
    object Create : MetricsEvent(
        IssueEvents, "create-issue", "Create new issue",
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        val issueId = issueId("issueId", "Issue ID")
        /**
         * The only column in this group marked optional; through the conversion, a value such as
         * IssueOrigin.CLONE is passed on as "issue-clone".
         */
        val issueSource = enum<IssueOrigin>(
            "issueSource", "Where the issue was created", optional = true, conversion = IssueOrigin::origin
        )
    }

    object Edit : MetricsEvent(
        IssueEvents, "edit-issue", "Edit one issue, batch editing is measured separately",
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        val issueId = issueId("issueId", "Issue ID")
        /**
         * The string argument, not the property name, names the column ("fieldsChanged",
         * "firstField"), so renaming the property leaves the column as it is while editing the
         * string changes it.
         */
        val changedFieldsSize = int("fieldsChanged", "How many fields were changed")
        /**
         * Only the first changed field is kept, so an edit touching three fields gives 3 in
         * fieldsChanged and a single name here.
         */
        val firstChangedField = string("firstField", "Name of the first changed field", EditableIssueFieldNamePattern)
    }

    object BatchEdit : MetricsEvent(
        IssueEvents, "batch-edit-issue", "Edit a batch of issues",
    ) {
        val projectId = projectId("projectId", "Project ID")
        /**
         * Unlike Edit there are no tracker or issue id columns; editing 5 issues together is one
         * event with batchSize 5 rather than five Edit events.
         */
        val batchSize = intCounter("batchSize", "How many issues are edited")
        val changedFieldsSize = int("fieldsChanged", "How many fields were changed")
        val firstChangedField = string("firstField", "Name of the first changed field", EditableIssueFieldNamePattern)
    }

    object IssuesImported : MetricsEvent(
        IssueEvents, "issues-imported", "Issues were imported",
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        /**
         * Ties the counts below to one import run; created and updated issues are separate
         * columns, so an import that creates 3 issues and updates 2 gives 3 and 2, not 5.
         */
        val importTransactionId = importTransactionId("importTransactionId", "Import Transaction ID")
        val createdIssueCount = intCounter("createdIssueCount", "Number of issues that were created during import")
        val updatedIssueCount = intCounter("updatedIssueCount", "Number of issues that were updated during import")
    }

    object Resolve : MetricsEvent(
        IssueEvents, "resolve-issue", "Resolve an issue",
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        val issueId = issueId("issueId", "Issue ID")
    }

    object Delete : MetricsEvent(
        IssueEvents, "delete-issue", "Delete an issue",
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        val issueId = issueId("issueId", "Issue ID")
    }

    object AddAttachments : MetricsEvent(
        IssueEvents, "issue-attachment-add", "Add attachment to an issue"
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        val issueId = issueId("issueId", "Issue ID")
        /**
         * Count of attachments in this one event, e.g. 3 when three files are added in a single
         * action.
         */
        val attachmentsCount = intCounter("attachmentsCount", "Number of attachments")
    }

    object RemoveAttachments : MetricsEvent(
        IssueEvents, "issue-attachment-removed", "Add attachment to an issue"
    ) {
        val projectId = projectId("projectId", "Project ID")
        val issueTrackerId = issueTrackerId("issueTrackerId", "Issue tracker ID")
        val issueId = issueId("issueId", "Issue ID")
        val attachmentsCount = intCounter("attachmentsCount", "Number of attachments")
    }

    object UICreateDialog : MetricsEvent(
        IssueEvents, "dialog-create-issue", "Use dialog to create issue",
    ) {
        /**
         * Uses the same IssueOrigin values and conversion as Create.issueSource, but here the
         * column is not optional.
         */
        val origin = enum<IssueOrigin>(
            "origin", "Where UI button was activated", conversion = IssueOrigin::origin
        )
        val cancelled = boolean("cancelled", "If the new issue creation was cancelled")
    }

    object UIEditToggle : MetricsEvent(
        IssueEvents, "edit-toggle", "Toggle issue editing",
    ) {
        /**
         * IssueEditOrigin has two values, so after conversion this column holds either
         * "issue-header" or "issue-body".
         */
        val origin = enum<IssueEditOrigin>(
            "origin", "Which issue edit toggle was used", conversion = IssueEditOrigin::origin
        )
    }

    object IssueMove : MetricsEvent(
        IssueEvents, "issue-move", "Move issue to another project",
    ) {
        val issueId = issueId("issueId", "Issue ID")
        /**
         * Both project columns reuse the projectId helper under different names; IssueMove and
         * IssueMoveDraft declare the same three columns and differ only in event name and
         * description.
         */
        val projectFrom = projectId("projectFrom", "Original project")
        val projectTo = projectId("projectTo", "New project")
    }

    object IssueMoveDraft : MetricsEvent(
        IssueEvents, "issue-move-draft", "Prepare a draft for moving issue to another project",
    ) {
        val issueId = issueId("issueId", "Issue ID")
        val projectFrom = projectId("projectFrom", "Original project")
        val projectTo = projectId("projectTo", "New project")
    }

    object UIIssueMoreMenuAction : MetricsEvent(
        IssueEvents, "issue-more-menu-action", "Use 'more' menu for issue actions",
    ) {
        /**
         * The recorded value comes from IssueMoreMenuAction.origin rather than the constant
         * name.
         */
        val action = enum<IssueMoreMenuAction>(
            "action", "Which action is selected", conversion = IssueMoreMenuAction::origin
        )
    }

    object IssueListGroupedAction : MetricsEvent(
        IssueEvents, "issues-grouped", "List of issues is grouped",
    ) {
        /**
         * Passed without a conversion, as is every later enum column in this group.
         */
        val parameter = enum<IssueGroupingParameter>(
            "parameter", "A parameter by which issues are grouped"
        )
    }

    object IssueListSortedAction : MetricsEvent(
        IssueEvents, "issues-sorted", "List of issues is sorted",
    ) {
        val parameter = enum<IssueSortingParameter>(
            "parameter", "A parameter by which issues are sorted"
        )
        val order = enum<SortingOrder>(
            "order", "Order of sorting. Ascending: earlier -> later, A-Z. Descending: later -> earlier, Z-A."
        )
    }

    object IssueFilterAdded : MetricsEvent(
        IssueEvents, "issue-filter-added", "A filter is added to issue list header",
    ) {
        /**
         * IssueFilterNamePattern rebuilds its values from custom field names and predefined
         * filters on each read; IssueFilterRemoved uses the same pattern and the same column name
         * "filter".
         */
        val filterName = string("filter", "A name of filter for issues", IssueFilterNamePattern)
    }

    object IssueFilterRemoved : MetricsEvent(
        IssueEvents, "issue-filter-removed", "A filter is removed from issue list header",
    ) {
        val filterName = string("filter", "A name of filter for issues", IssueFilterNamePattern)
    }

    object IssueQuickFilterApplied : MetricsEvent(
        IssueEvents, "issue-quick-filter", "A quick filter is applied to the issue list",
    ) {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was applied")
        /**
         * A quick filter event carries both the component and the chosen filter, whereas the saved
         * quick filter events below carry only the component.
         */
        val filter =
            enum<IssueQuickFilter>("filter", "Name of the applied filter")
    }

    // Applied, created, edited and deleted saved filters are four separate event names with one
    // origin column each, so the action is told apart by event name alone.
    object IssueSavedQuickFilterApplied : MetricsEvent(
        IssueEvents, "saved-issue-quick-filter-applied", "A quick filter is applied to the issue list",
    ) {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was applied")
    }

    object IssueSavedQuickFilterCreated : MetricsEvent(
        IssueEvents, "saved-issue-quick-filter-created", "A quick filter is created to the issue list",
    )  {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was created")
    }

    object IssueSavedQuickFilterEdited: MetricsEvent(
        IssueEvents, "saved-issue-quick-filter-edited", "A quick filter is edited to the issue list",
    ) {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was edited")
    }

    object IssueSavedQuickFilterDeleted : MetricsEvent(
        IssueEvents, "saved-issue-quick-filter-deleted", "A quick filter is deleted to the issue list",
    ) {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was deleted")
    }

    object IssueExpressionFilterAdded : MetricsEvent(
        IssueEvents, "issue-expression-filter-added", "A filter is added to the issue search expression",
    ) {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was applied")
        /**
         * IssueExpressionFilterNamePattern lists the predefined expression filters in place of the
         * predefined list filters that IssueFilterAdded's pattern uses.
         */
        val filterName = string("filter", "A name of filter for issues", IssueExpressionFilterNamePattern)
    }

    object IssueExpressionFilterRemoved : MetricsEvent(
        IssueEvents, "issue-expression-filter-removed", "A filter is removed from the issue search expression",
    ) {
        val origin =
            enum<IssueFilteringOrigin>("origin", "A component where the filter was applied")
        val filterName = string("filter", "A name of filter for issues", IssueExpressionFilterNamePattern)
    }

    object IssueTimeTrackingAdded : MetricsEvent(
        IssueEvents, "issue-timetrack-added", "Add time tracking item for issue",
    ) {
        val issueId = issueId("issueId", "Issue ID")
        val project = projectId("project", "Project")
        /**
         * An int column, so durations are whole minutes; a one-and-a-half-hour entry is reported
         * as 90.
         */
        val duration = int("ttDuration", "Duration in minutes")
    }

    object IssueTimeTrackingUpdated : MetricsEvent(
        IssueEvents, "issue-timetrack-updated", "Update time tracking item for issue",
    ) {
        val issueId = issueId("issueId", "Issue ID")
        val project = projectId("project", "Project")
        val duration = int("ttDuration", "Duration in minutes")
    }

    object IssueTimeTrackingDeleted : MetricsEvent(
        IssueEvents, "issue-timetrack-deleted", "Delete time tracking item for issue",
    ) {
        val issueId = issueId("issueId", "Issue ID")
        val project = projectId("project", "Project")
    }

    object IssueMatrixReportRequested : MetricsEvent(
        IssueEvents, "issue-matrix-report-requested", "Request issue matrix report",
    ) {
        val projectId = projectId("projectId", "Project id")
        /**
         * Row and column axes reuse IssueFilterNamePattern, so an axis name comes from the same
         * list as issue filter names.
         */
        val rowAxis = string("rowAxis", "A name of issue field used for rows", IssueFilterNamePattern)
        val columnAxis = string("columnAxis", "A name of issue field used for columns", IssueFilterNamePattern)
        /**
         * A report with 4 rows and 6 columns gives rowCount 4 and columnCount 6.
         */
        val rowCount = intCounter("rowCount", "Number of rows in resulting issue matrix report")
        val columnCount = intCounter("columnCount", "Number of columns in resulting issue matrix report")
        /**
         * IssueReportFormat is shared with IssueListExportRequested; its constants are API, CSV
         * and XLSX.
         */
        val format = enum<IssueReportFormat>("format", "Requested report format")
    }

    object IssueListExportRequested : MetricsEvent(
        IssueEvents, "issue-list-export-requested", "Request issue list export",
    ) {
        val projectId = projectId("projectId", "Project id")
        val issueCount = intCounter("issueCount", "Number of issues in exported list")
        val format = enum<IssueReportFormat>("format", "Requested report format")
    }

    object IssueSystemFieldVisibilityChanged : MetricsEvent(
        IssueEvents, "issue-system-field-visibility-changed", "Change visibility of issue",
    ) {
        val projectId = projectId("projectId", "Project id")
        /**
         * The pattern lists exactly six field names, from "assignee" to "due-date"; any other
         * system field name would have to be added to this list.
         */
        val field = string("field", "Name of the field", ConstantEnumerationValuePattern(
            "assignee", "tag", "parent-issue", "checklist", "board-sprints", "due-date",
        ))
        val hidden = boolean("hidden", "If the field became hidden")
    }

    object IssueFieldCustomOrder : MetricsEvent(
        IssueEvents, "issue-field-custom-order", "Manually order fields in a project",
    ) {
        /**
         * Carries only the project, so it says that a project's fields were reordered but nothing
         * about the new order.
         */
        val projectId = projectId("projectId", "Project id")
    }

    // Passed through its origin conversion in Create and UICreateDialog; each origin string is
    // lowercase and hyphenated and can differ from the constant name, e.g. CLONE is "issue-clone".
    enum class IssueOrigin(val origin: String) {
        GLOBAL_ISSUE_LIST("global-issue-list"),
        ISSUE_LIST("issue-list"),
        ISSUE_SCREEN("issue-screen"),
        BOARD_COLUMN_HEADER("board-column-header"),
        GLOBAL("global"),
        CHAT("chat"),
        TODO("todo"),
        CLONE("issue-clone"),
        ISSUE_LIST_SHORTCUT("issue-list-shortcut"),
        CODE_BROWSER("code-browser"),
        SWIMLANE("swimlane"),
        CREATE_ISSUE_LINK("create-issue-link"),
    }

    enum class IssueEditOrigin(val origin: String) {
        ISSUE_HEADER("issue-header"),
        ISSUE_BODY("issue-body"),
    }

    enum class IssueReportFormat(val format: String) {
        API("api"),
        CSV("csv"),
        XLSX("xlsx"),
    }
}
