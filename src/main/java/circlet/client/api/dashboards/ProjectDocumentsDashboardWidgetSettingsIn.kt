/*
 * Fieldless input form of the documents widget settings, used as one shared instance.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ProjectDocumentsDashboardWidgetSettingsIn : ProjectDashboardWidgetSettingsIn
