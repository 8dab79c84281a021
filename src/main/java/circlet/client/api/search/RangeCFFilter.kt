/*
 * Base for custom-field range filters with optional bounds, which counts as empty only when both
 * bounds are null.
 */
package circlet.client.api.search

import circlet.client.api.fields.CFInputValue

abstract class RangeCFFilter<V : CFInputValue> : CFFilter {
    abstract val minValue: V?
    abstract val maxValue: V?
    override fun isEmpty(): Boolean = minValue == null && maxValue == null
}
