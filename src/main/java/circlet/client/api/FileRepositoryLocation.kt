/*
 * Builds routes for file repositories and their search.
 */
package circlet.client.api

import runtime.routing.Location

class FileRepositoryLocation(location: String): Location(location) {

    fun repository(name: String): FileLocation =
        FileLocation(append(name))

    /**
     * Adds a query parameter only for non-empty text; otherwise it returns this location
     * unchanged.
     */
    fun search(query: String = ""): Location =
        if (query.length > 0) withParameters(mapOf("query" to query)) else this
}
