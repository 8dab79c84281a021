/*
 * Search field for a built-in issue field. The enum constant's name serves as the key and its
 * displayName as the label.
 */
package circlet.planning

import circlet.client.api.search.IssueSystemFieldEnum
import circlet.client.api.search.SearchField
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueSearchField(val field: IssueSystemFieldEnum) : SearchField {

    companion object {
        const val prefix = "issue."
    }

    override val key: String
        get() = this.field.name

    override val displayName: String
        get() = this.field.displayName

}
