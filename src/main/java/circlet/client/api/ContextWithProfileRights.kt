/*
 * Serializable pair of one permission context identifier and its profile rights.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ContextWithProfileRights(
    val permissionContextIdentifier: PermissionContextIdentifier,
    val profileRights: ProfileRights,
)
