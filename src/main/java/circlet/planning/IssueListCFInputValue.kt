/*
 * Custom field input value holding a list of issue identifiers, tagged with the issue field tag.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFTag
import circlet.client.api.fields.type.issueCFTag
import circlet.client.api.search.CFFilter
import circlet.client.api.search.anyMatchesFilter
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueListCFInputValue(
    val issues: List<IssueIdentifier>
) : CFInputValue {
    override fun getTag(): CFTag = issueCFTag

    override fun isEmpty(): Boolean = issues.isEmpty()
    /**
     * Each identifier is wrapped with the IssueCFInputValue constructor, so the filter check runs
     * on single-issue values.
     */
    override fun matches(filter: CFFilter): Boolean = issues.anyMatchesFilter(filter, ::IssueCFInputValue)
}
