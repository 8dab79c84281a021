/*
 * Database-stored widget settings joining the member settings with a list of project and team
 * entries.
 */
package circlet.client.api.dashboards

import platform.db.annotations.DbSerializable

@DbSerializable
class FollowedColleagueSettingsData(
    val followedMembers: FollowedMembersSettings,
    val projectAndTeams: List<FollowedEntityDTO>
) : WidgetSettingsData
