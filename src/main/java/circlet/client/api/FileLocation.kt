/*
 * Builds routes below a file location.
 */
package circlet.client.api

import circlet.client.api.packages.PackagesDetailsTab
import runtime.routing.Location

class FileLocation(location: String): Location(location) {

    /**
     * Appends the path and adds the tab's id under the "tab" key.
     */
    fun path(path: String, tab: PackagesDetailsTab? = null): Location =
        Location(append(path)).withParameters(mapOf(TAB to tab?.id))

    companion object {
        const val TAB = "tab"
    }
}
