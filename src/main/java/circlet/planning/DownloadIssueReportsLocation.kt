/*
 * Builds download locations for issue reports under a base url: matrix and issue lists, each as
 * CSV or XLSX.
 */
package circlet.planning

import circlet.client.api.ProjectIdentifier
import runtime.routing.Location
import runtime.routing.locationParameters

class DownloadIssueReportsLocation(url: String) : Location(url) {
    /**
     * Each child location is created by lazy on first access and then reused.
     */
    val matrixCsv: Location by lazy { Location(append("matrix.csv")) }
    val matrixXlsx: Location by lazy { Location(append("matrix.xlsx")) }


    val issuesCsv: Location by lazy { Location(append("issues.csv")) }

    /**
     * Adds a project query parameter holding the identifier's string form, which scopes the issue
     * export to one project.
     */
    fun issuesCsv(projectIdentifier: ProjectIdentifier): Location =
        issuesCsv.withParameters(locationParameters("project", projectIdentifier.toString()))


    val issuesXlsx: Location by lazy { Location(append("issues.xlsx")) }

    /**
     * Applies the same project scoping as the CSV overload to the XLSX location.
     */
    fun issuesXlsx(projectIdentifier: ProjectIdentifier): Location =
        issuesXlsx.withParameters(locationParameters("project", projectIdentifier.toString()))
}
