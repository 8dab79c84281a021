/*
 * Single data-free input object for description widget settings.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object ProjectDescriptionDashboardWidgetSettingsIn: ProjectDashboardWidgetSettingsIn
