/*
 * Input form of FPW_TeamApi, naming the team by TeamIdentifier rather than a Ref.
 */
package circlet.client.api.dashboards

import circlet.client.api.td.TeamIdentifier
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FPW_TeamIn(
    val enabled: Boolean,
    val team: TeamIdentifier
)
