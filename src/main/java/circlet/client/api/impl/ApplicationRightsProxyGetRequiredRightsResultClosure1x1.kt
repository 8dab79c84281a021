/*
 * Parses the same way as the authorized-rights closure: parse_List_RightDTO maps the reply and its
 * call context to a RightDTO list.
 */
package circlet.client.api.impl

import circlet.client.api.RightDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationRightsProxyGetRequiredRightsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RightDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RightDTO> = parse_List_RightDTO(json, context)
}
