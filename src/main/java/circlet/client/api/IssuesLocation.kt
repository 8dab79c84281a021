/*
 * Root location of the issues screen, which defines the query parameter names used for filters,
 * sorting, grouping and views.
 */
package circlet.client.api

import runtime.routing.Location

class IssuesLocation(location : String, testId : String?) : Location(location, testId = testId) {
    /**
     * These keys are parameter names only; this class does not read or write their values.
     */
    companion object {
        const val ASSIGNEE = "assignee"
        const val CREATED_BY = "createdBy"
        const val CREATION_TIME_FROM = "creationTimeFrom"
        const val CREATION_TIME_TO = "creationTimeTo"
        const val STATUS = "status"
        const val DUE_DATE_FROM = "dueDateFrom"
        const val DUE_DATE_TO = "dueDateTo"
        const val TAG = "tag"
        const val SPRINT = "sprint"
        const val BOARD = "board"
        const val TEXT_SEARCH = "search"
        const val QUICK = "filter"
        const val IMPORT_TRANSACTION = "import-transaction"
        const val SUBSCRIBER = "subscriber"
        const val SETTINGS = "settings"
        const val REPORTS = "reports"
        const val ORDER = "order"
        const val GROUP = "group"
        const val VIEW = "view"
        const val EXPRESSION = "expression"
    }

    /**
     * Sub-locations are built lazily once per instance, with fixed test ids for settings and
     * reports.
     */
    val settings by lazy {
        IssueSettingsLocation(append(SETTINGS), testId = "issues-settings")
    }

    val reports by lazy {
        IssueReportLocation(append(REPORTS), testId = "issues-reports")
    }
}
