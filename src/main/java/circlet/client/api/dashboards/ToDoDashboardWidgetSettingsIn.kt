/*
 * Input counterpart of the to-do widget settings, fieldless and therefore a singleton.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public object ToDoDashboardWidgetSettingsIn : PersonalDashboardWidgetSettingsIn
