/*
 * Settings for the project documents widget carry no data, so this singleton and its input form
 * are each one shared instance, tagged with a fixed metrics id.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.ProjectWidgetIds

@ApiSerializable
public object ProjectDocumentsDashboardWidgetSettingsApi : ProjectDashboardWidgetSettingsApi {
    override fun toInput(): ProjectDocumentsDashboardWidgetSettingsIn = ProjectDocumentsDashboardWidgetSettingsIn
    override fun idForMetrics(): String = "ProjectDocumentsWidget"
    /**
     * Links these settings to the matching entry of ProjectWidgetIds.
     */
    override fun oldProjectWidgetId(): ProjectWidgetIds = ProjectWidgetIds.Documents
}
