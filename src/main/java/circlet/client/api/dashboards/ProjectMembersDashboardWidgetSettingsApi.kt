/*
 * Members widget settings on a project dashboard, with no state of their own, so they reduce to
 * one object with a constant metrics id.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
public object ProjectMembersDashboardWidgetSettingsApi : ProjectDashboardWidgetSettingsApi {
    override fun toInput(): ProjectMembersDashboardWidgetSettingsIn = ProjectMembersDashboardWidgetSettingsIn
    override fun idForMetrics(): String = "MembersWidget"
    /**
     * Returns the Members entry of ProjectWidgetIds for these settings.
     */
    override fun oldProjectWidgetId(): ProjectWidgetIds = ProjectWidgetIds.Members
}
