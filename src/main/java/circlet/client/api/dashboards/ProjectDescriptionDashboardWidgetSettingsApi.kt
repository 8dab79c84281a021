/*
 * Description widget settings carry no data, so one object serves; it gives its metrics id and its
 * ProjectWidgetIds entry, and converts to the matching input object.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
object ProjectDescriptionDashboardWidgetSettingsApi : ProjectDashboardWidgetSettingsApi {
    override fun idForMetrics(): String = "DescriptionWidget"
    override fun oldProjectWidgetId(): ProjectWidgetIds = ProjectWidgetIds.Description
    override fun toInput(): ProjectDescriptionDashboardWidgetSettingsIn = ProjectDescriptionDashboardWidgetSettingsIn
}
