package circlet.client.api.apps

import circlet.client.api.PermissionContextApi
import circlet.client.api.RightDTO
import circlet.platform.api.serialization.ApiSerializable

/**
 * The rights an application asked for or holds in one permission context, and the status changes (by name, e.g.
 * "SetStatusToApproved") the current user may make there.
 */
@ApiSerializable
data class ApplicationAuthorizationInContext(
    val context: PermissionContextApi,
    val rights: List<RightDTO>?,
    val allowedOperations: List<String>
)
