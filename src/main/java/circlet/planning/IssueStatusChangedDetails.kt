/*
 * Deprecated change details holding references to an issue's old and new status.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated(message = "replaced with MC")
data class IssueStatusChangedDetails(
    val oldStatus: Ref<IssueStatus>,
    val newStatus: Ref<IssueStatus>
) : IssueChangedM2Details
