/*
 * Filters on an issue-typed custom field and matches any of a list of issue values. Values are
 * written out through each value's issue and read back by resolving strings to issues. The issue
 * custom field tag marks which field type the filter applies to.
 */
package circlet.planning

import circlet.client.api.fields.CFTag
import circlet.client.api.fields.type.getIssueCFTag
import circlet.client.api.search.AnyOfCFFilter
import circlet.client.api.search.cfDeserialize
import circlet.client.api.search.cfSerialize
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueCFFilter(values: List<IssueCFInputValue>) : AnyOfCFFilter<IssueCFInputValue>(values.toMutableList()) {

    /**
     * Each value is serialized through its issue.
     */
    override fun serialize(): MutableList<String> = cfSerialize(this, IssueCFInputValue::issue)

    override val cfTag: CFTag
        get() = getIssueCFTag()

    companion object {
        // Empty strings map to no issue; anything else is resolved as an issue identifier
        fun deserialize(stringValues: List<String>): IssueCFFilter = cfDeserialize(::IssueCFFilter, stringValues, ::IssueCFInputValue) {
            takeIf { it.isNotEmpty() }?.let { issueAsString -> IssueIdentifierResolver.resolve(issueAsString) }
        }
    }
}
