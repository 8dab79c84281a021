/*
 * Input form filled by the settings object's toInput, carrying the same nullable selected filter
 * id.
 */
package circlet.code.api.dashboard

import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CodeReviewsDashboardWidgetSettingsIn(
    val selectedFilterId: String?
) : PersonalDashboardWidgetSettingsIn
