package circlet.planning

import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.IssueStatus
import circlet.client.api.ProjectKey
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * Represents rich properties of go to everything item
 */
@ApiSerializable
data class GoToEverythingIssueDetails(
    val projectKey: ProjectKey,
    val issueRef: Ref<Issue>,
    val statusRef: Ref<IssueStatus>
) : GoToEverythingItemDetails
