/*
 * Code-reviews widget settings carry no data, so one object serves; it gives its metrics id and
 * its ProjectWidgetIds entry, and converts to the matching input object.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
object ProjectCodeReviewsDashboardWidgetSettingsApi : ProjectDashboardWidgetSettingsApi{
    override fun idForMetrics(): String = "CodeReviewsWidget"
    override fun oldProjectWidgetId(): ProjectWidgetIds = ProjectWidgetIds.CodeReviews

    override fun toInput(): ProjectCodeReviewsDashboardWidgetSettingsIn = ProjectCodeReviewsDashboardWidgetSettingsIn
}
