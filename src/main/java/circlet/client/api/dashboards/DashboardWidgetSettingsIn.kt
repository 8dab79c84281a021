/*
 * Marker type shared by widget settings input forms, declaring no members itself.
 */
package circlet.client.api.dashboards

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface DashboardWidgetSettingsIn
