/*
 * Settings of project dashboard widgets, each of which must name its ProjectWidgetIds entry.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
interface ProjectDashboardWidgetSettingsApi : DashboardWidgetSettingsApi {
    fun oldProjectWidgetId(): ProjectWidgetIds
}
