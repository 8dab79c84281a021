package runtime.routing

import runtime.net.urlDecode
import runtime.net.urlEncode

/** The query parameters of a location: each name with its values, in the order they were added. */
class LocationParameters(val parameters: Map<String, List<String>>) {

    /**
     * With ignoreCase, the values of every name matching in any case, in map order.
     */
    fun get(name: String, ignoreCase: Boolean = false): List<String> =
        if (ignoreCase) parameters.filterKeys { it.equals(name, true) }.values.flatten()
        else parameters[name].orEmpty()

    fun getFirstOrNull(name: String, ignoreCase: Boolean = false): String? = get(name, ignoreCase).firstOrNull()

    fun hasParameter(name: String, ignoreCase: Boolean = false): Boolean = get(name, ignoreCase).isNotEmpty()

    /** "a=1&a=2&b=x%20y", without the '?'. */
    fun toQueryString(): String = parameters.entries.joinToString("&") { (name, values) ->
        values.joinToString("&") { "${name.urlEncode()}=${it.urlEncode()}" }
    }

    override fun equals(other: Any?): Boolean = other is LocationParameters && other.parameters == parameters
    override fun hashCode(): Int = parameters.hashCode()
    override fun toString(): String = toQueryString()
}

/** Collects parameters; a null value leaves the name out. */
class LocationParameterBuilder {
    /**
     * Insertion order is kept, and toQueryString follows it.
     */
    internal val parameters = LinkedHashMap<String, MutableList<String>>()

    fun put(name: String, value: String?) {
        // A repeated name appends, so two puts of "a" give "a=1&a=2".
        if (value != null) parameters.getOrPut(name) { mutableListOf() }.add(value)
    }
}

fun emptyLocationParameters(): LocationParameters = LocationParameters(emptyMap())

/**
 * The builder's map is handed to the result as it stands.
 */
fun locationParameters(body: LocationParameterBuilder.() -> Unit): LocationParameters =
    LocationParameters(LocationParameterBuilder().apply(body).parameters)

/** One parameter, or none when [value] is null. */
fun locationParameters(name: String, value: String?): LocationParameters = locationParameters { put(name, value) }

/** The values of [other] replace those of the same name here. */
operator fun LocationParameters.plus(other: LocationParameters): LocationParameters =
    LocationParameters(parameters + other.parameters)

/**
 * Removes every value of [name].
 */
operator fun LocationParameters.minus(name: String): LocationParameters = LocationParameters(parameters - name)

/** Reads the query of [url] (between '?' and '#'), decoding names and values; "a" alone gives a = "". */
fun parseAndDecodeUrlParameters(url: String): LocationParameters {
    // No '?' gives an empty query and no parameters; the fragment never counts.
    val query = url.substringAfter('?', "").substringBefore('#')
    return locationParameters {
        // Skips the empty pieces that "a=1&&b" or a trailing '&' leave.
        query.split('&').filter { it.isNotEmpty() }.forEach {
            // Split at the first '=' before decoding, so "a=b=c" gives a = "b=c" and an encoded
            // '&' or '=' stays inside the value.
            put(it.substringBefore('=').urlDecode(), it.substringAfter('=', "").urlDecode())
        }
    }
}
