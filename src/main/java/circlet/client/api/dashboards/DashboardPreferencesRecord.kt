/*
 * Stored dashboard preferences, holding widgets as a nullable nested list and a nullable container
 * type. archived defaults to false and temporaryId defaults to null.
 */
package circlet.client.api.dashboards

import circlet.platform.api.ARecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DashboardPreferencesRecord(
    override val id: String,
    override val arenaId: String,
    override val archived: Boolean = false,
    override val temporaryId: String? = null,
    val data: List<List<DashboardWidgetApi>>?,
    val type: DashboardContainerType?,
) :
    ARecord
