/*
 * Serializable value, for API and database, that pairs a team id with an external group name.
 */
package circlet.client.api.auth.modules

import circlet.platform.api.serialization.ApiSerializable

import platform.db.annotations.DbSerializable

@ApiSerializable
@DbSerializable
class ES_TeamMapping(
    val teamId: String,
    val externalGroupName: String
)
