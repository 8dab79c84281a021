/*
 * Named sidebar entry with an enabled flag, serializable for database and API.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.db.annotations.DbSerializable

@DbSerializable
@ApiSerializable
data class ProjectSidebarItem(val name: String, val isEnabled: Boolean)
