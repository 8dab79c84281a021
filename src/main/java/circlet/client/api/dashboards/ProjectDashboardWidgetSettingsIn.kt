/*
 * Marker type for the input settings of project dashboard widgets.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface ProjectDashboardWidgetSettingsIn: DashboardWidgetSettingsIn
