/*
 * Location for a board's settings page, where each settings tab is a sub-location named by the
 * tab's URL segment.
 */
package circlet.client.api

import runtime.routing.Location

class BoardSettingsLocation(location: String, testId: String?) : Location(location, testId = testId) {

    /**
     * title is display text; urlRepresentation is the segment appended by withTab.
     */
    enum class Tab(val title: String, val urlRepresentation: String) {
        INFO("Board Info", "board-info"),
        COLUMNS("Columns", "columns"),
        SWIMLANES("Swimlanes", "swimlanes"),
        CARDS("Cards", "cards"),
        BACKLOG("Backlog", "backlog")
    }

    fun withTab(tab: Tab) = withTab(tab.urlRepresentation)

    fun withTab(tab: String): Location = Location(append(tab))
}
