/*
 * Holds the chosen issues of a multi-valued issue field as references, shows each as its key and
 * summary, and turns every reference into an id-based IssueIdentifier for input form.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.fields.CFInputValue
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.type.issueCFTag
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueListCFValue(val issues: List<Ref<Issue>>) : CFValue(issueCFTag) {
    private val isEmpty = issues.isEmpty()

    override fun presentation() = CFValue.Presentation.Multiple(issues.map { it.issueKeyAndSummary() })
    override fun isEmpty() = isEmpty
    override fun asInput(): CFInputValue = IssueListCFInputValue(issues.map { IssueIdentifier.Id(it.id) })
}
