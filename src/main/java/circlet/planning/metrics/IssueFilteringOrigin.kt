/*
 * Issue UI components that filter events report, each paired with a lowercase hyphenated origin
 * string.
 */
package circlet.planning.metrics

enum class IssueFilteringOrigin(val origin: String) {
    PROJECT_ISSUES(origin = "project-issues"),
    GLOBAL_ISSUES(origin = "global-issues"),
    MATRIX_REPORT(origin = "matrix-report"),
    TIME_TRACKING_REPORT(origin = "time-tracking-report"),
    BOARD_ISSUES(origin = "board-issues")
}
