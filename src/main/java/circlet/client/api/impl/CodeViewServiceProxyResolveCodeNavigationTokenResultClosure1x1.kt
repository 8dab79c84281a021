/*
 * Implements a suspend function from a JsonElement and CallContext to a List of
 * SymbolDefinitionLocation, holding no state and returning what
 * parse_List_SymbolDefinitionLocation gives for the same arguments.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.code.SymbolDefinitionLocation
import runtime.json.JsonElement

internal class CodeViewServiceProxyResolveCodeNavigationTokenResultClosure1x1 : suspend (JsonElement, CallContext) -> List<SymbolDefinitionLocation> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : List<SymbolDefinitionLocation> =
        parse_List_SymbolDefinitionLocation(json, context)
}
