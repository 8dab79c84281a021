/*
 * Converts the reply JSON into a list of RightDescriptorDTO through parse_List_RightDescriptorDTO,
 * passing along the caller's context and adding no logic of its own.
 */
package circlet.client.api.impl

import circlet.client.api.RightDescriptorDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the response of the rightsAvailableForScopeInContext call.
internal class PermissionEditorProxyRightsAvailableForScopeInContextResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RightDescriptorDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RightDescriptorDTO> = parse_List_RightDescriptorDTO(json, context)
}
