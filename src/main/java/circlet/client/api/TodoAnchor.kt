/*
 * Pairs a nullable id with a non-null tempId, marked serializable for both database and API.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@DbSerializable
@ApiSerializable
data class TodoAnchor(
    val id : String?,
    val tempId : String
)
