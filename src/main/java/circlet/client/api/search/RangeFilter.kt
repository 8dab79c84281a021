/*
 * System-field range filter with optional lower and upper values, which is empty only when neither
 * bound is set.
 */
package circlet.client.api.search

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RangeFilter(val minValue: RangeFilterValue?, val maxValue: RangeFilterValue?) : SystemFieldSearchFilter {
    override val isEmpty: Boolean
        get() = minValue == null && maxValue == null
}
