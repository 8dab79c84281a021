/*
 * Routing location for one blog document; its history and print views are sub-locations built by
 * appending a fixed path segment to it.
 */
package circlet.client.api

import runtime.routing.Location
import runtime.routing.LocationParameters
import runtime.routing.emptyLocationParameters

class BlogDocumentLocation(location: String, parameters: LocationParameters = emptyLocationParameters(), testId: String? = null) :
    LocationWithHistory(location, parameters, testId), PrintableLocation {

    override fun history(): Location = Location(append("draftHistory"))

    override fun print(): Location = Location(append("print"))
}
