/*
 * Project dashboard widget with an id, an enabled flag and project-only settings; toInput reuses
 * the DashboardWidgetApi default conversion.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProjectDashboardWidgetApi(
    override val id: String,
    override val enabled: Boolean,
    override val settings: ProjectDashboardWidgetSettingsApi?
) : DashboardWidgetApi {
    override fun toInput(): DashboardWidgetIn? = super.toInput()
}
