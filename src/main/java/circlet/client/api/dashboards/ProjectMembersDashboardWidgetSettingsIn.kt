/*
 * Fieldless input form returned by the members widget settings' toInput.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ProjectMembersDashboardWidgetSettingsIn : ProjectDashboardWidgetSettingsIn
