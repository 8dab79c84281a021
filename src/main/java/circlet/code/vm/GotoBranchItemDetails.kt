/*
 * Wraps branch details from a search result. Its location getter rebuilds the branch page route
 * from project key, repository and branch name on every read.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.SearchBranchDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoBranchItemDetails(private val details: SearchBranchDetails) : GotoItemDetailsWithLocation {
    override val location: Location
        get() = Navigator.p.project(details.projectKey).branch(details.repository, details.name)
}
