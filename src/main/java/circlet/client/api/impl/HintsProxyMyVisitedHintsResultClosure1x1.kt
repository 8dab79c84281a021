package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of the visited hints request.
internal class HintsProxyMyVisitedHintsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<String> {
    /**
     * Returns the parsed list of strings as-is; the context is forwarded so parsing sees the same
     * call state.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<String> {
        return parse_List_String(json, context)
    }
}
