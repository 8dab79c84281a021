/*
 * Unlike the list parsers, yields a single ArenaResponse, handing the JSON element and call
 * context to parse_ArenaResponse.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.CallContext
import circlet.platform.api.services.ArenaResponse
import runtime.json.JsonElement

internal class RefServiceProxyUpdatesResultClosure1x1 : suspend (JsonElement, CallContext) -> ArenaResponse {
    override suspend fun invoke(json: JsonElement, __context: CallContext): ArenaResponse = parse_ArenaResponse(json, __context)
}
