/*
 * Holds an optional issue identifier as the input form of an issue custom field; a null identifier
 * counts as empty.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.type.issueCFTag
import circlet.client.api.search.CFFilter
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueCFInputValue(val issue: IssueIdentifier?) : CFInputValue {
    override fun getTag(): CFTag = issueCFTag

    override fun isEmpty() = issue == null

    /**
     * An empty filter accepts every value, any other filter kind rejects it, and an issue filter
     * requires this exact value among its values.
     */
    override fun matches(filter: CFFilter): Boolean {
        return when {
            filter.isEmpty() -> true
            filter !is IssueCFFilter -> false
            else -> this in filter.values
        }
    }
}
