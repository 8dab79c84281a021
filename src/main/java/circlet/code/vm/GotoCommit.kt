/*
 * Navigation details for a go-to-everything commit. Its location getter builds the project's
 * revision route from repository and sha on each read.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.GoToEverythingCommitDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoCommit(private val details: GoToEverythingCommitDetails) : GotoItemDetailsWithLocation {
    override val location: Location get() = Navigator.p.project(details.projectKey).revision(details.repository, details.sha)
}
