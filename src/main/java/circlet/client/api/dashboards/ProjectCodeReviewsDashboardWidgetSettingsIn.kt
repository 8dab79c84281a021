/*
 * Single data-free input object for code-reviews widget settings.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object ProjectCodeReviewsDashboardWidgetSettingsIn: ProjectDashboardWidgetSettingsIn
