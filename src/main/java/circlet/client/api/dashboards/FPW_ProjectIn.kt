/*
 * Input form of FPW_ProjectApi, naming the project by ProjectIdentifier, with FPW_TeamIn entries
 * or null.
 */
package circlet.client.api.dashboards

import circlet.client.api.ProjectIdentifier
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FPW_ProjectIn(
    val enabled: Boolean,
    val project: ProjectIdentifier,
    val teams: List<FPW_TeamIn>?
)
