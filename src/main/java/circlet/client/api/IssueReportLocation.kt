/*
 * Builds route locations for issue report views. Matrix and time tracking each append their own
 * segment to this location and attach the parameters the caller passes in.
 */
package circlet.client.api

import runtime.routing.Location
import runtime.routing.LocationParameters

/**
 * testId reaches only this base Location; the child locations below are created without it.
 */
class IssueReportLocation(location: String, testId: String?) : Location(location, testId = testId) {
    companion object {
        const val MATRIX = "matrix"
        const val TIME_TRACKING = "time-tracking"
        const val ORDER = "row-order"
        const val ROW_FIELD = "rows"
        const val COLUMN_FIELD = "columns"
        const val MODE = "mode"
    }

    /**
     * Builds a new Location on every call, because each call can pass different parameters.
     */
    fun matrix(parameters: LocationParameters): Location =
        Location(append(MATRIX), parameters)

    fun timeTracking(parameters: LocationParameters): Location =
        Location(append(TIME_TRACKING), parameters)
}
