/*
 * Passes the reply JSON and caller context to parse_List_RoleDTO and returns the list of RoleDTO
 * it builds.
 */
package circlet.client.api.impl

import circlet.client.api.RoleDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of the getRoles call.
internal class PermissionEditorProxyGetRolesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RoleDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RoleDTO> = parse_List_RoleDTO(json, context)
}
