/*
 * Issues dashboard widget settings that hold the selected filter id and report a fixed metrics id.
 */
package circlet.planning.dashboard

import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssuesDashboardWidgetSettingsApi(
    val selectedFilterId: String?
) : PersonalDashboardWidgetSettingsApi {

    /**
     * Copies the possibly null filter id unchanged into the input form.
     */
    override fun toInput() = IssuesDashboardWidgetSettingsIn(selectedFilterId)

    override fun idForMetrics(): String = "IssuesWidget"
}
