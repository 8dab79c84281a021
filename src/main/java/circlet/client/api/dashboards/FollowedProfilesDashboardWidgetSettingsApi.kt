/*
 * Followed-profiles widget settings as the API returns them, convertible to the input form.
 * toInput keeps each section null or present as it was, and swaps every profile, project and team
 * object for its getIdentifier result.
 */
package circlet.client.api.dashboards

import circlet.client.api.getIdentifier
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FollowedProfilesDashboardWidgetSettingsApi(
    val profiles: FPW_ProfilesApi?,
    val projects: List<FPW_ProjectApi>?,
    val teams: List<FPW_TeamApi>?
) : PersonalDashboardWidgetSettingsApi {
    override fun idForMetrics(): String = "TeamScheduleWidget"

    override fun toInput(): FollowedProfilesDashboardWidgetSettingsIn =
        FollowedProfilesDashboardWidgetSettingsIn(
            profiles = profiles?.let { FPW_ProfilesIn(it.enabled, it.profiles.map { it.getIdentifier() }) },
            projects = projects?.map {
                // Each project's own team list is converted the same way, and a null list stays
                // null.
                FPW_ProjectIn(
                    it.enabled,
                    it.project.getIdentifier(),
                    it.teams?.map { FPW_TeamIn(it.enabled, it.team.getIdentifier()) }
                )
            },
            teams = teams?.map { FPW_TeamIn(it.enabled, it.team.getIdentifier()) }
        )
}
