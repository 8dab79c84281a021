/*
 * Carries the widget's optional selected filter id and converts it into the input form with the
 * same value.
 */
package circlet.code.api.dashboard

import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CodeReviewsDashboardWidgetSettingsApi(
    val selectedFilterId: String?
) : PersonalDashboardWidgetSettingsApi {
    override fun toInput(): CodeReviewsDashboardWidgetSettingsIn {
        return CodeReviewsDashboardWidgetSettingsIn(selectedFilterId)
    }

    override fun idForMetrics(): String {
        // Constant, independent of the selected filter.
        return "CodeReviewWidget"
    }
}
