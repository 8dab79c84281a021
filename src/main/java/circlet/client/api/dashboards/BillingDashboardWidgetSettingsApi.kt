/*
 * Settings for a billing widget that has no options. They map to an input object that is also
 * empty.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object BillingDashboardWidgetSettingsApi : PersonalDashboardWidgetSettingsApi {
    /**
     * Always returns the same singleton, since there is nothing to copy.
     */
    override fun toInput(): BillingDashboardWidgetSettingsIn {
        return BillingDashboardWidgetSettingsIn
    }

    /**
     * A fixed metrics id, distinct from the object's name.
     */
    override fun idForMetrics(): String = "UsageWidget"
}
