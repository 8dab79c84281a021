/*
 * Carries an issue's go-to details, status and display key, and derives its navigation location
 * from the project key and the issue number each time it is read.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.Navigator
import circlet.gotoEverything.GotoItemDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoIssue(
    private val details: GoToEverythingIssueDetails,
    private val issueNumber: Int,
    val status: IssueStatus,
    val issueKey: String
) : GotoItemDetailsWithLocation, GotoItemDetails {

    override val location: Location
        get() = Navigator.p.project(details.projectKey).issue(issueNumber)
}
