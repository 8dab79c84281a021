/*
 * Singleton input form of the repositories widget settings, carrying no values.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ProjectRepositoriesDashboardWidgetSettingsIn : ProjectDashboardWidgetSettingsIn
