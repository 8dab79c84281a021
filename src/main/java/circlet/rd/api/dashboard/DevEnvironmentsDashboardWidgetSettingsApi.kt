/*
 * Stateless singleton settings for a personal dashboard widget, so its input form and metrics id
 * are constants.
 */
package circlet.rd.api.dashboard

import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsApi
import circlet.platform.api.serialization.ApiSerializable

/**
 * Dashboard widget for dev-environments, on the Dashboard page.
 */
@ApiSerializable
object DevEnvironmentsDashboardWidgetSettingsApi : PersonalDashboardWidgetSettingsApi {
    /**
     * Returns the input singleton, since there are no fields to carry over.
     */
    override fun toInput(): DevEnvironmentsDashboardWidgetSettingsIn {
        return DevEnvironmentsDashboardWidgetSettingsIn
    }

    /**
     * Fixed name for this widget in metrics, whatever the settings.
     */
    override fun idForMetrics(): String {
        return "RecentDevEnvironmentWidget"
    }

}
