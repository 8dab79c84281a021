/*
 * Serializable data holding a project key, a nullable external issue prefix string and a boolean
 * flag for issue creation.
 */
package circlet.planning

import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProjectCreateIssueDefaults(
    val projectKey: ProjectKey,
    val externalIssuePrefix: String?,
    val externalIssueByDefault: Boolean
)
