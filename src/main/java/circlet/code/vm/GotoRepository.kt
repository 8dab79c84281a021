/*
 * Gives two routes for a repository hit. location opens its commits view with an empty string as
 * the last argument, and secondaryLocation opens the repository page itself.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.GoToEverythingItemRepositoryDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

// deep link to commits page
class GotoRepository(private val details: GoToEverythingItemRepositoryDetails) : GotoItemDetailsWithLocation {
    override val location: Location get() = Navigator.p.project(details.projectKey).commits(details.repository, "")

    val secondaryLocation: Location get() = Navigator.p.project(details.projectKey).repo(details.repository)
}
