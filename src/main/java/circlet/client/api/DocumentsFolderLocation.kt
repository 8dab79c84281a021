/*
 * Derives navigation locations inside the documents section from this location's url and
 * parameters. Each call returns a new location, so the receiver is never changed.
 */
package circlet.client.api

import runtime.routing.Location
import runtime.routing.LocationParameters
import runtime.routing.emptyLocationParameters
import runtime.routing.locationParameters
import runtime.routing.plus

class DocumentsFolderLocation(
    location: String,
    locationParameters: LocationParameters = emptyLocationParameters(),
    testId: String? = null
) : Location(location, locationParameters, testId) {

    companion object {
        const val SharedWithMe = "sharedWithMe"
    }

    /**
     * Puts the search text under the q parameter.
     */
    fun search(query: String) =
        this.withParameters(mapOf("q" to query))

    /**
     * Drops any current parameters and sets only d to the given name.
     */
    fun activeDocument(name: String) =
        DocumentLocation(url, locationParameters("d", name))

    /**
     * Drops any current parameters and sets only f to the given name.
     */
    fun activeFolder(name: String) =
        DocumentsFolderLocation(url, locationParameters("f", name))

    /**
     * Unlike activeDocument and activeFolder, keeps the existing parameters and adds
     * showInTree=true.
     */
    fun showInTree() =
        DocumentsFolderLocation(url, locationParameters + locationParameters("showInTree", "true"))

    /**
     * Created once, on first access, by appending the SharedWithMe segment to this location.
     */
    val sharedWithMe: DocumentsFolderLocation by lazy {
        DocumentsFolderLocation(append(SharedWithMe), testId = "SharedWithMe")
    }
}
