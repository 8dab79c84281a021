/*
 * Routing location for rd management pages, where each tab adds its own URL segment to the base
 * location.
 */
package circlet.client.api

import runtime.routing.Location

class ManageRdLocation(location: String) : Location(location) {

    /**
     * Only urlRepresentation goes into the path; title is not used here.
     */
    fun withTab(tab: Tab) = Location(append(tab.urlRepresentation))

    enum class Tab(val title: String, val urlRepresentation: String) {
        DEFAULT_VERSIONS("Default IDE Versions", "default-ide-versions"),
        FEEDS("IDE Feeds", "ide-feeds"),
        DATA_CLEANUP("Data Cleanup", "data-cleanup")
    }
}
