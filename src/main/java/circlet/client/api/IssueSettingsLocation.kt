/*
 * Builds navigation locations for the issue settings screen by appending a tab's URL segment to
 * this location and attaching an optional "field" parameter that names the field being edited; the
 * enum overload goes through the string overload.
 */
package circlet.client.api

import circlet.client.api.search.IssueSystemFieldEnum
import runtime.routing.Location
import runtime.routing.locationParameters

class IssueSettingsLocation(location : String, testId : String?) : Location(location, testId = testId) {
    companion object {
        const val EDIT_FIELD = "field"
    }

    /**
     * Each tab has a display title and a separate URL segment, and only the segment reaches the
     * location.
     */
    enum class Tab(val title : String, val urlRepresentation : String) {
        ISSUE_FIELDS("Fields", "issue-fields"),
        IMPORT_HISTORY("Import History", "import-history"),
        INTERNAL("Internal", "internal"),
        TIME_TRACKING("Time Tracking", "time-tracking")
    }

    /**
     * The edit field's enum constant name is lowercased before it is passed on, and a null field
     * passes null.
     */
    fun withTab(tab : Tab, editField : IssueSystemFieldEnum? = null) = withTab(tab.urlRepresentation, editField?.name?.lowercase())

    /**
     * Returns a plain Location rather than an IssueSettingsLocation, so the tab methods cannot be
     * chained on the result.
     */
    fun withTab(tab : String, editField : String? = null) = Location(append(tab), locationParameters(EDIT_FIELD, editField))
}
