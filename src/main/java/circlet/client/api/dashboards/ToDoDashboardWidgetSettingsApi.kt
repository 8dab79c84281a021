/*
 * Personal-dashboard settings for the to-do widget, stateless, so toInput returns the single input
 * object and the metrics id is fixed.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ToDoDashboardWidgetSettingsApi : PersonalDashboardWidgetSettingsApi {
    override fun toInput(): ToDoDashboardWidgetSettingsIn = ToDoDashboardWidgetSettingsIn
    override fun idForMetrics(): String = "TodoWidget"
}
