/*
 * Location that builds top-level extension page locations by appending a segment made from app and
 * extension identifiers.
 */
package circlet.client.api

import runtime.routing.Location

class TopLevelPageExtension(location: String) : Location(location) {
    fun topLevelPage(appName: String, appId: String, extensionUniqueCode: String): Location {
        // Slashes are removed from appName only, so "my/app", "42", "x" appends "myapp-42-x";
        // appId and the code are used as given.
        return Location(append("${appName.replace("/","")}-${appId}-$extensionUniqueCode"))
    }
}
