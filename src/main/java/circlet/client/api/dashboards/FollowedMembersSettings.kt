/*
 * An enabled switch plus member IDs as strings, held inside FollowedColleagueSettingsData.
 */
package circlet.client.api.dashboards

data class FollowedMembersSettings(
    val enabled: Boolean,
    val members: List<String>
)
