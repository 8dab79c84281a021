/*
 * Marker type for the input settings of personal dashboard widgets.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface PersonalDashboardWidgetSettingsIn: DashboardWidgetSettingsIn
