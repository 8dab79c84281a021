/*
 * Navigation details for a searched commit, as used by the commit search mapper. Its location is
 * the project's revision route for repository and sha.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.SearchCommitDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoCommitItemDetails(private val details: SearchCommitDetails) : GotoItemDetailsWithLocation {
    override val location: Location get() = Navigator.p.project(details.projectKey).revision(details.repository, details.sha)
}
