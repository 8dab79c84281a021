/*
 * Input form of followed-profiles widget settings, in which each of the three sections may be
 * null.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FollowedProfilesDashboardWidgetSettingsIn(
    val profiles: FPW_ProfilesIn?,
    val projects: List<FPW_ProjectIn>?,
    val teams: List<FPW_TeamIn>?
) : PersonalDashboardWidgetSettingsIn
