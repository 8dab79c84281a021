/*
 * Input counterpart of the billing widget settings; it has no fields, hence a singleton.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object BillingDashboardWidgetSettingsIn : PersonalDashboardWidgetSettingsIn
