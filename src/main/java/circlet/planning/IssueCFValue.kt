/*
 * Stores an optional issue reference as a custom field value, shows it as key and summary, and
 * converts it to an id-based input.
 */
package circlet.planning

import circlet.client.api.IssueIdentifier
import circlet.client.api.fields.CFValue
import circlet.client.api.fields.type.issueCFTag
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueCFValue(val issue: Ref<Issue>?) : CFValue(issueCFTag) {
    private val isEmpty = issue == null

    override fun presentation(): Presentation.Single = Presentation.Single(issue?.issueKeyAndSummary() ?: "")

    override fun isEmpty(): Boolean = isEmpty

    override fun asInput(): IssueCFInputValue {
        val id = issue?.id
        // The input is empty when either the reference or its id is null.
        return IssueCFInputValue(if (issue != null && id != null) IssueIdentifier.Id(id) else null)
    }
}
