/*
 * Delegates to parse_RoleDTO with the given call context, so it yields the same RoleDTO shape as
 * the role creation parser.
 */
package circlet.client.api.impl

import circlet.client.api.RoleDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of the getGuestRole call.
internal class PermissionEditorProxyGetGuestRoleResultClosure1x1 : suspend (JsonElement, CallContext) -> RoleDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): RoleDTO = parse_RoleDTO(json, context)
}
