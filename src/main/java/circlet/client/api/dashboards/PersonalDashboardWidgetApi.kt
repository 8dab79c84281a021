/*
 * Personal dashboard widget with an id, an enabled flag and personal-only settings; toInput reuses
 * the DashboardWidgetApi default conversion.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PersonalDashboardWidgetApi(
    override val id: String,
    override val enabled: Boolean,
    override val settings: PersonalDashboardWidgetSettingsApi?
) : DashboardWidgetApi {
    override fun toInput(): DashboardWidgetIn? = super.toInput()
}
