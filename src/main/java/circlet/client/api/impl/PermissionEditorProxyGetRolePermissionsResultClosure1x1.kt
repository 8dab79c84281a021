/*
 * Hands the reply JSON and the caller's context to parse_List_RightDTO and returns its list of
 * RightDTO unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.RightDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of the getRolePermissions call.
internal class PermissionEditorProxyGetRolePermissionsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RightDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RightDTO> = parse_List_RightDTO(json, context)
}
