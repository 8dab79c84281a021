/*
 * Wraps parse_List_ArenaResponse in a suspending function object that turns a JSON element and its
 * call context into a list of ArenaResponse.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.CallContext
import circlet.platform.api.services.ArenaResponse
import runtime.json.JsonElement

internal class RefServiceProxyBatchUpdatesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ArenaResponse> {
    override suspend fun invoke(json: JsonElement, __context: CallContext): List<ArenaResponse> = parse_List_ArenaResponse(json, __context)
}
