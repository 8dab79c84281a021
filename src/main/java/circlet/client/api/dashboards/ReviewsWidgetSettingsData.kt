/*
 * Database-serializable reviews widget settings that store only the id of the selected filter.
 */
package circlet.client.api.dashboards

import platform.db.annotations.DbSerializable

@DbSerializable
public class ReviewsWidgetSettingsData(public val selectedFilterId: String) : WidgetSettingsData
