/*
 * Serializable external issue event that carries an issue prefix and an issue id.
 */
package circlet.planning

import circlet.client.api.ExternalIssueEvent
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProvideExternalIssueData(
    val issuePrefix: String,
    val issueId: String
) : ExternalIssueEvent
