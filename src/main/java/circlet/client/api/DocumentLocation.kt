/*
 * Builds routing locations for a document. Sub-pages get a path segment appended, and view
 * variants edit the query parameters while keeping url, testId and absolute.
 */
package circlet.client.api

import runtime.routing.Location
import runtime.routing.LocationParameters
import runtime.routing.emptyLocationParameters
import runtime.routing.locationParameters
import runtime.routing.minus
import runtime.routing.plus

class DocumentLocation(location: String, parameters: LocationParameters = emptyLocationParameters(), testId: String? = null, absolute: Boolean = false) : LocationWithHistory(location, parameters, testId, absolute), PrintableLocation {

    override fun history() = Location(append("history"))
    override fun print() = Location(append("print"))

    /**
     * Only the appended path is passed here. The mobile location therefore gets empty parameters,
     * a null testId and absolute false, unlike mode and showInTree.
     */
    fun mobile(): DocumentLocation = DocumentLocation(append("mobile"))

    /**
     * VIEW removes the mode parameter instead of setting it. Other modes store the lowercase name,
     * so SIDE_BY_SIDE becomes mode=side_by_side.
     */
    fun mode(mode: DocumentMode): DocumentLocation = when (mode) {
        DocumentMode.VIEW -> DocumentLocation(location = url, parameters = locationParameters.minus("mode"), testId = testId, absolute = absolute)
        else -> DocumentLocation(location = url,
                                 parameters = locationParameters +
                                         locationParameters("mode", mode.name.lowercase()),
                                 testId = testId,
                                 absolute = absolute)
    }


    fun showInTree(): DocumentLocation = DocumentLocation(
        location = url,
        parameters = locationParameters + locationParameters("showInTree", "true"),
        testId = testId,
        absolute = absolute
    )
}
