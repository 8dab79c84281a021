/*
 * Fieldless input form of the personal projects widget settings, kept as one object.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ProjectsDashboardWidgetSettingsIn : PersonalDashboardWidgetSettingsIn
