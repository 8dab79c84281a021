package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.Navigator
import circlet.client.api.ProjectLocation
import circlet.client.api.ProjectsLocation
import circlet.gotoEverything.GotoItemDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

/**
 * Location is computed on each read from the stored project key and number; status and issueKey
 * are fixed when the object is built.
 */
class GotoIssue(
    private val details: GoToEverythingIssueDetails,
    private val issueNumber: Int,
    val status: IssueStatus,
    val issueKey: String
) : GotoItemDetailsWithLocation, GotoItemDetails {

    override val location: Location
        get() = ProjectLocation.issue(
            ProjectsLocation.project(
                Navigator.p,
                details.projectKey
            ),
            issueNumber
        )
}
