package circlet.client.api.search

import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFTag
import circlet.platform.api.serialization.ApiSerializable

/**
 * A filter on a custom field; an empty filter constrains nothing.
 */
@ApiSerializable
interface CFFilter : FieldFilter {
    /**
     * True when the filter constrains nothing and adds no condition to a search.
     */
    fun isEmpty(): Boolean
}

/**
 * Matches a custom field that has any of values; written out as one string per value.
 */
abstract class AnyOfCFFilter<V : CFInputValue>(val values: MutableList<V>) : CFFilter {
    /**
     * Empty when no values are chosen, not when the values are empty strings.
     */
    override fun isEmpty(): Boolean = values.isEmpty()

    /**
     * One string per value, in the order of values; for example, values a and one without content
     * give ["a", ""]. cfDeserialize must read this form back.
     */
    abstract fun serialize(): MutableList<String>

    abstract val cfTag: CFTag
}

/**
 * One string per value of filter; a value without content becomes an empty string.
 */
fun <V : CFInputValue, T> cfSerialize(filter: AnyOfCFFilter<V>, value: (V) -> T?): MutableList<String> =
    filter.values.mapTo(mutableListOf()) { value(it)?.toString() ?: "" }

/**
 * Reads back what [cfSerialize] wrote: each string is parsed by value and wrapped by inputValue.
 */
fun <F : AnyOfCFFilter<V>, V : CFInputValue, P> cfDeserialize(
    filter: (MutableList<V>) -> F,
    stringValues: List<String>,
    inputValue: (P?) -> V,
    value: String.() -> P?
): F = filter(stringValues.mapTo(mutableListOf()) { inputValue(it.value()) })

/**
 * Reads back a filter that is kept as a single string; no string gives the empty one.
 */
fun <F : CFFilter> cfDeserialize(filter: (String) -> F, stringValues: List<String>): F =
    filter(stringValues.firstOrNull().orEmpty())

/**
 * Whether any of the values, each wrapped by inputValue, matches filter; no values match nothing.
 */
fun <T> List<T>.anyMatchesFilter(filter: CFFilter, inputValue: (T) -> CFInputValue): Boolean =
    any { inputValue(it).matches(filter) }
