/*
 * Builds search page locations by putting the pattern and entity key into query parameters and an
 * extra query string into the fragment. Null or blank inputs are left out. If attaching the
 * fragment returns null, the location without a fragment is returned instead.
 */
package circlet.client.api

import runtime.net.urlEncode
import runtime.routing.Location

class SearchLocation(location: String) : Location(location) {

    /**
     * Starts from this location's url. The key parameter is added only for a non-blank entityKey.
     */
    fun with(entityKey: String?, pattern: String?, query: String?): Location {
        val params = mutableMapOf<String, String>()
        if (!pattern.isNullOrBlank()) params["pattern"] = pattern
        if (!entityKey.isNullOrBlank()) params["key"] = entityKey

        val navModel = Location(url, params)
        if (!query.isNullOrBlank()) {
            navModel.withFragment(query)?.let { return it }
        }

        return navModel
    }

    /**
     * Joins the pairs with & and URL-encodes only the values, so [("a","1"),("b",null)] gives
     * a=1&b. An empty list passes null, so no fragment is added.
     */
    fun with(pattern: String, query: List<Pair<String, String?>>) =
        with(pattern, if (query.isEmpty()) null else query.joinToString("&") { (k, v) -> if (v == null) k else k + "=" + urlEncode(v) })

    /**
     * Works like the first overload without a key, but starts from path rather than url.
     */
    fun with(pattern: String, query: String?): Location {
        val params = mutableMapOf<String, String>()
        if (pattern.isNotBlank()) params["pattern"] = pattern
        val navModel = Location(path, params)
        if (!query.isNullOrBlank()) {
            navModel.withFragment(query)?.let { return it }
        }

        return navModel
    }
}
