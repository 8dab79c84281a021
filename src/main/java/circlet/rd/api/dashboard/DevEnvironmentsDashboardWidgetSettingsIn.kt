/*
 * Field-less input object, the value that DevEnvironmentsDashboardWidgetSettingsApi.toInput
 * returns.
 */
package circlet.rd.api.dashboard

import circlet.client.api.dashboards.PersonalDashboardWidgetSettingsIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object DevEnvironmentsDashboardWidgetSettingsIn : PersonalDashboardWidgetSettingsIn
