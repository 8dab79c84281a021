/*
 * Builds time-tracking report download locations under a base url as CSV or XLSX, optionally
 * scoped to one project.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import runtime.routing.Location
import runtime.routing.locationParameters

class DownloadTimeTrackingReportsLocation(url: String) : Location(url) {

    /**
     * Built lazily on first access and reused by the project overload below.
     */
    val timeTrackingCsv: Location by lazy { Location(append("time-tracking.csv")) }

    /**
     * Attaches the identifier's string form under the PROJECT parameter name.
     */
    fun timeTrackingCsv(projectIdentifier: ProjectIdentifier): Location =
        timeTrackingCsv.withParameters(locationParameters(
            PROJECT,
            projectIdentifier.toString()
        ))

    val timeTrackingXlsx: Location by lazy { Location(append("time-tracking.xlsx")) }

    fun timeTrackingXlsx(projectIdentifier: ProjectIdentifier): Location =
        timeTrackingXlsx.withParameters(locationParameters(
            PROJECT,
            projectIdentifier.toString()
        ))

    companion object {
        // A shared query parameter name, so both project overloads use the same key.
        const val PROJECT = "project"
    }
}
