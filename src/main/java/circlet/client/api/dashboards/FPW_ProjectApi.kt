/*
 * API output for one project entry: an enabled switch, a project Ref and nullable team entries.
 */
package circlet.client.api.dashboards

import circlet.client.api.PR_Project
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FPW_ProjectApi(
    val enabled: Boolean,
    val project: Ref<PR_Project>,
    val teams: List<FPW_TeamApi>?
)
