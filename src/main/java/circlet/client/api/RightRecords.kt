package circlet.client.api

import circlet.common.permissions.PermissionRoleType
import circlet.common.permissions.RightStatus
import circlet.platform.api.serialization.ApiSerializable

/**
 * A right in a role or a request, and whether it is granted; dependencies are the codes of the rights it needs.
 */
@ApiSerializable
data class RightDTO(
    val rightCode: String,
    val title: String,
    val status: RightStatus,
    val dependencies: List<String>
)

/**
 * A right that can be granted in a scope, with how it is grouped and described.
 */
@ApiSerializable
data class RightDescriptorDTO(
    val rightCode: String,
    val title: String,
    val description: String?,
    val group: String?
)

/**
 * A role of the permission model: its id, the code of a predefined role, its name, and whether it is predefined or
 * custom.
 */
@ApiSerializable
data class RoleDTO(
    val roleId: String,
    val code: String?,
    val name: String,
    val type: PermissionRoleType
)

/**
 * A role of the older permission model.
 */
@ApiSerializable
data class DTO_Role(
    val id: String,
    val name: String,
    val predefined: Boolean
)

/**
 * The rights a service holds in a project.
 */
@ApiSerializable
data class DTO_ServiceRights(
    val service: String,
    val rights: List<DTO_Right>
)
