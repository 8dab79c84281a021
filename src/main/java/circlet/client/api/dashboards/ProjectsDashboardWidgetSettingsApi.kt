/*
 * Personal-dashboard settings for the projects widget; having no fields, toInput returns the one
 * input object and the metrics id never changes.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ProjectsDashboardWidgetSettingsApi : PersonalDashboardWidgetSettingsApi {
    override fun toInput(): ProjectsDashboardWidgetSettingsIn = ProjectsDashboardWidgetSettingsIn
    override fun idForMetrics(): String = "ProjectsWidget"
}
