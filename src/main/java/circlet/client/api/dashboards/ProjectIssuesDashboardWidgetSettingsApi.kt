/*
 * Settings for the project issues widget hold no fields, so toInput always hands back the single
 * input object, and the metrics id is constant.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
public object ProjectIssuesDashboardWidgetSettingsApi : ProjectDashboardWidgetSettingsApi {
    override fun toInput(): ProjectIssuesDashboardWidgetSettingsIn = ProjectIssuesDashboardWidgetSettingsIn
    override fun idForMetrics(): String = "ProjectIssuesWidget"
    /**
     * Ties these settings to the ProjectIssues entry of ProjectWidgetIds.
     */
    override fun oldProjectWidgetId(): ProjectWidgetIds = ProjectWidgetIds.ProjectIssues
}
