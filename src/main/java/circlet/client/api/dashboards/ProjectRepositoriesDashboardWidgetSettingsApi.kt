/*
 * Repositories widget settings for a project dashboard have no fields, so both this object and the
 * input it converts to are single shared instances.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
public object ProjectRepositoriesDashboardWidgetSettingsApi : ProjectDashboardWidgetSettingsApi {
    override fun toInput(): ProjectRepositoriesDashboardWidgetSettingsIn = ProjectRepositoriesDashboardWidgetSettingsIn
    override fun idForMetrics(): String = "RepositoriesWidget"
    /**
     * Connects these settings to the Repositories entry of ProjectWidgetIds.
     */
    override fun oldProjectWidgetId(): ProjectWidgetIds = ProjectWidgetIds.Repositories
}
