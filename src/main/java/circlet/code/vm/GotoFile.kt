/*
 * Navigation details for a source file hit. location opens the file path in its repository, and
 * subScore passes the hit's score on for ranking.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.GoToEverythingSourceFileDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import circlet.gotoEverything.GotoItemWithSubscore
import runtime.routing.Location

class GotoFile(val details: GoToEverythingSourceFileDetails) : GotoItemDetailsWithLocation, GotoItemWithSubscore {
    /**
     * A missing score becomes 0L.
     */
    override val subScore = details.score ?: 0L
    override val location: Location
        get() = Navigator.p.project(details.projectKey).files(details.repository, null, path = details.file.path)
}
