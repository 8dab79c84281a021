/*
 * Converts a JSON element into a TD_LocationMap by handing it, with the call context, to
 * parse_TD_LocationMap.
 */
package circlet.client.api.impl

import circlet.client.api.TD_LocationMap
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TeamDirectoryProxyAlterLocationMapResultClosure1x1 : suspend (JsonElement, CallContext) -> TD_LocationMap {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_LocationMap =
        parse_TD_LocationMap(json, context)
}
