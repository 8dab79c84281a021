/*
 * Input form of an issue field ordering: a non-null system field, or a custom field given by id
 * and scope.
 */
package circlet.planning

import circlet.client.api.search.IssueSystemFieldEnum
import circlet.platform.api.customFields.ExtendedTypeScope

sealed class IssueFieldOrderIn {
    data class System(val field: IssueSystemFieldEnum) : IssueFieldOrderIn()
    data class Custom(val id: String, val scope: ExtendedTypeScope) : IssueFieldOrderIn()
}
