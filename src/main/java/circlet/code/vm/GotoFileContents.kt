/*
 * Navigation details for a file-content match. location opens the file at its path and at the
 * matched line, and is recomputed on every read.
 */
package circlet.code.vm

import circlet.client.api.Navigator
import circlet.code.api.SearchFileContentDetails
import circlet.gotoEverything.GotoItemDetailsWithLocation
import runtime.routing.Location

class GotoFileContents(val details: SearchFileContentDetails) : GotoItemDetailsWithLocation {
    override val location: Location
        get() = Navigator.p.project(details.projectKey).files(details.repository, null, path = details.file.path, line = details.line)
}
