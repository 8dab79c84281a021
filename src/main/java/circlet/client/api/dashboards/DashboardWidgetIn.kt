/*
 * Input form of a widget; unlike the read side, settings are required here.
 */
package circlet.client.api.dashboards

data class DashboardWidgetIn(
    val id: String,
    val enabled: Boolean,
    val settings: DashboardWidgetSettingsIn,
)
