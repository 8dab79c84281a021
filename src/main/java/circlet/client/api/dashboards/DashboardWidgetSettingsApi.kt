/*
 * Contract for widget settings: each converts to its input form and names itself for metrics.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
interface DashboardWidgetSettingsApi {
    fun toInput(): DashboardWidgetSettingsIn
    fun idForMetrics(): String
}
