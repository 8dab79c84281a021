package runtime.routing

/**
 * A page address: [url] is the path (relative to the server unless [absolute]) with an optional "#fragment",
 * [locationParameters] its query.
 */
open class Location(
    val url: String,
    val locationParameters: LocationParameters = emptyLocationParameters(),
    val testId: String? = null,
    val absolute: Boolean = false,
) {
    /** Parameters with a null value are left out. */
    constructor(url: String, parameters: Map<String, String?>) : this(url, parameters.toLocationParameters())

    /**
     * Shares the same parameters object, so this copy and the original compare equal.
     */
    constructor(location: Location) : this(location.url, location.locationParameters, location.testId, location.absolute)

    /**
     * Everything before the first '#'; the whole url when there is none.
     */
    val path: String get() = url.substringBefore('#')

    /**
     * Trailing slashes go first, so "p/x/" gives "x".
     */
    val lastPart: String get() = path.trimEnd('/').substringAfterLast('/')

    /** The path, the query and the fragment; a relative path gets a leading '/'. */
    val href: String
        get() {
            // An empty location gives "" rather than "/".
            if (url.isEmpty() && locationParameters.parameters.isEmpty()) return ""
            // An absolute url is kept as written.
            val base = if (absolute || path.startsWith("/")) path else "/$path"
            val query = locationParameters.toQueryString()
            // Empty when the url has no '#'.
            val fragment = url.substringAfter('#', "")
            return base + (if (query.isEmpty()) "" else "?$query") + (if (fragment.isEmpty()) "" else "#$fragment")
        }

    /** The href on the server [hostUrl], e.g. "https://host/p/x". */
    fun absoluteHref(hostUrl: String): String = if (absolute) href else hostUrl.trimEnd('/') + href

    /** The path with [part] added as further segment(s). */
    fun append(part: String): String = appendParts(part)

    /**
     * Slashes at the joins are trimmed and empty pieces dropped: path "p/x/" with "/a/" and ""
     * gives "p/x/a". An empty path adds no leading '/'.
     */
    fun appendParts(vararg parts: String): String =
        (listOf(path.trimEnd('/')) + parts.map { it.trim('/') }).filter { it.isNotEmpty() }.joinToString("/")

    /** The same location with [parameters] added; they replace values of the same names. */
    fun withParameters(parameters: LocationParameters): Location =
        Location(url, locationParameters + parameters, testId, absolute)

    fun withParameters(parameters: Map<String, String?>): Location = withParameters(parameters.toLocationParameters())

    /**
     * Any existing fragment is replaced, not extended.
     */
    fun withFragment(fragment: String): Location = Location("$path#$fragment", locationParameters, testId, absolute)

    fun fragment(name: String): Location = withFragment(name)

    /** The same location, asked to run the action [actionId] once it opens. */
    fun withAction(actionId: String): Location = withParameters(mapOf("action" to actionId))

    /**
     * testId is left out, so locations differing only in it are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Location && other.url == url && other.locationParameters == locationParameters && other.absolute == absolute

    /**
     * Leaves out absolute, which equal locations share anyway.
     */
    override fun hashCode(): Int = url.hashCode() * 31 + locationParameters.hashCode()

    override fun toString(): String = href

    companion object {
        /**
         * Its href is "".
         */
        val empty: Location = Location("")
    }
}

private fun Map<String, String?>.toLocationParameters(): LocationParameters =
    locationParameters { forEach { (name, value) -> put(name, value) } }
