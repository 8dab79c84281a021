/*
 * Marker type shared by widget settings that are persisted through database serialization.
 */
package circlet.client.api.dashboards

import platform.db.annotations.DbSerializable

@DbSerializable
public interface WidgetSettingsData
