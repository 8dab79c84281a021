/*
 * Wraps branch details from a go-to-everything result. Its location getter rebuilds the branch
 * page route from project key, repository and branch name each time it is read.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.GoToEverythingBranchDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoBranch(private val details: GoToEverythingBranchDetails) : GotoItemDetailsWithLocation {
    override val location: Location
        get() = Navigator.p.project(details.projectKey).branch(details.repository, details.name)
}
