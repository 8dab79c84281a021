/*
 * Serializable issue-creation details; issue defaults to null, but originMessage has no default
 * and must always be passed, even as null.
 */
package circlet.planning

import circlet.client.api.MessageLink
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueCreatedDetails(
    val issue: Ref<Issue>? = null,
    val originMessage: MessageLink?,
) : IssueChangedM2Details
