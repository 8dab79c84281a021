/*
 * Input form of the issues widget settings, carrying only the optional selected filter id.
 */
package circlet.planning.dashboard

import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssuesDashboardWidgetSettingsIn(val selectedFilterId: String?) : PersonalDashboardWidgetSettingsIn
