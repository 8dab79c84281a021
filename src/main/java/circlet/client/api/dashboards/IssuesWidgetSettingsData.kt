/*
 * Database-stored issues widget settings that hold only the selected filter identifier.
 */
package circlet.client.api.dashboards

import platform.db.annotations.DbSerializable

@DbSerializable
class IssuesWidgetSettingsData(
    val selectedFilterId : String
) : WidgetSettingsData
