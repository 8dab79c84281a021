package circlet.client.api.fields

import circlet.client.api.search.CFFilter
import circlet.platform.api.serialization.ApiSerializable

/**
 * A custom field, as named in filters.
 */
@ApiSerializable
interface CFIdentifier

/**
 * A custom field value as sent to the server; it can tell whether it passes a filter.
 */
@ApiSerializable
interface CFInputValue {
    fun getTag(): CFTag

    fun isEmpty(): Boolean

    /**
     * The enum, string and team values all match every value when the filter is empty.
     */
    fun matches(filter: CFFilter): Boolean
}
