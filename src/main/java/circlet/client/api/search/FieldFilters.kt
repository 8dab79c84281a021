package circlet.client.api.search

import circlet.client.api.ChannelIdentifier
import circlet.platform.api.serialization.ApiSerializable
import circlet.platform.date.SpecialDateValue

/**
 * A condition on the value of one search field.
 */
@ApiSerializable
interface FieldFilter

/**
 * A filter on a system field of an issue; an empty filter constrains nothing.
 */
@ApiSerializable
interface SystemFieldSearchFilter : FieldFilter {
    val isEmpty: Boolean
}

/**
 * A value of an any-of filter.
 */
@ApiSerializable
interface AnyOfFilterValue : FilterValue

/**
 * Matches when the field has any of values; empty when no value is given.
 */
@ApiSerializable
data class AnyOfFilter(val values: List<AnyOfFilterValue>) : SystemFieldSearchFilter {
    /**
     * An empty list constrains nothing; it does not match nothing.
     */
    override val isEmpty: Boolean
        get() = values.isEmpty()
}

/**
 * Matches field values that match query as text.
 */
@ApiSerializable
data class TextQueryFilter(val query: String) : SystemFieldSearchFilter {
    /**
     * Only the empty string counts as empty; a query of spaces is not empty.
     */
    override val isEmpty: Boolean
        get() = query.isEmpty()
}

/**
 * A date range: either a named period or explicit bounds, each of which may be open.
 */
@ApiSerializable
sealed class DateRangeIn {
    data class SpecialValue(val value: SpecialDateValue) : DateRangeIn()

    /**
     * A null bound leaves that side open; with both null the filter is empty.
     */
    data class Range(val minValue: RangeFilterValue?, val maxValue: RangeFilterValue?) : DateRangeIn()
}

/**
 * Matches dates within range; a range with neither bound is empty.
 */
@ApiSerializable
data class DateRangeFilter(val range: DateRangeIn) : FieldFilter {
    /**
     * Only a Range with both bounds null is empty; a SpecialValue never is.
     */
    fun isEmpty(): Boolean = range is DateRangeIn.Range && range.minValue == null && range.maxValue == null
}

/**
 * A channel in an any-of filter; naming a channel, it is never empty.
 */
@ApiSerializable
data class ChannelFilterValue(val channel: ChannelIdentifier) : AnyOfFilterValue {
    override val isEmpty: Boolean
        get() = false
}

/**
 * An entity by its table id.
 */
@ApiSerializable
data class TableIdFilterValue(val id: String) : AnyOfFilterValue {
    /**
     * Always names an entity, so it is never empty.
     */
    override val isEmpty: Boolean
        get() = false
}
