/*
 * Turns the editor's role creation reply into a RoleDTO by delegating to parse_RoleDTO with the
 * caller's context.
 */
package circlet.client.api.impl

import circlet.client.api.RoleDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of the createRole call.
internal class PermissionEditorProxyCreateRoleResultClosure1x1 : suspend (JsonElement, CallContext) -> RoleDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): RoleDTO = parse_RoleDTO(json, context)
}
