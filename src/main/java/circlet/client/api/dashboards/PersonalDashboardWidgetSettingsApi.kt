/*
 * Marker type for API settings that only personal dashboard widgets use.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface PersonalDashboardWidgetSettingsApi : DashboardWidgetSettingsApi
