/*
 * Parses a JSON result into a list of CustomizableHeader entries, as a suspend callable that hands
 * the element and call context to parse_List_CustomizableHeader.
 */
package circlet.client.api.impl

import circlet.client.api.CustomizableHeader
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class WebhooksServiceProxyGetOverridableHeadersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<CustomizableHeader> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<CustomizableHeader> {
        return parse_List_CustomizableHeader(json, context)
    }
}
