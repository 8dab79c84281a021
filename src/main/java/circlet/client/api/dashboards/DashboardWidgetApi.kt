/*
 * Read-side widget contract that can convert itself into a DashboardWidgetIn.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface DashboardWidgetApi {
    val id: String
    val enabled: Boolean
    val settings: DashboardWidgetSettingsApi?

    fun toInput(): DashboardWidgetIn? = settings?.let {
        DashboardWidgetIn(id, enabled, it.toInput())
    }
}
