/*
 * Serializable input naming one permission context, profile ids, and unique right codes.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ContextProfileRightsIn(
    val contextId: PermissionContextIdentifier,
    val profileIds: List<String>,
    val uniqueRightCodes: List<String>,
)
