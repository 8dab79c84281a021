/*
 * Serializable board column: a display name plus the issue statuses it gathers, held by reference.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BoardColumn(val name: String, val statuses: List<Ref<IssueStatus>>)
