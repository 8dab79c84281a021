/*
 * API output for one team entry: an enabled switch and a TD_Team Ref, nested under FPW_ProjectApi.
 */
package circlet.client.api.dashboards

import circlet.client.api.TD_Team
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FPW_TeamApi(
    val enabled: Boolean,
    val team: Ref<TD_Team>
)
