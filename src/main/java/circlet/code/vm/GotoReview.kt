/*
 * Navigation details for a code review. location routes by project key and review number only. The
 * nullable branchPair of source and target branch names is kept alongside and is not part of the
 * route.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.client.api.ProjectKey
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoReview(private val projectKey: ProjectKey, private val reviewNumber: Int, val branchPair: BranchPair?) : GotoItemDetailsWithLocation {
    class BranchPair(val source: String, val target: String)
    override val location: Location get() = Navigator.p.project(projectKey).review(reviewNumber)
}
