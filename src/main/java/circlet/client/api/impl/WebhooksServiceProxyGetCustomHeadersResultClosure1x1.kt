/*
 * Parses a JSON result into a list of CustomHttpHeaderDTO entries, as a suspend callable that
 * hands the element and call context to parse_List_CustomHttpHeaderDTO.
 */
package circlet.client.api.impl

import circlet.client.api.CustomHttpHeaderDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class WebhooksServiceProxyGetCustomHeadersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<CustomHttpHeaderDTO> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<CustomHttpHeaderDTO> {
        return parse_List_CustomHttpHeaderDTO(json, context)
    }
}
