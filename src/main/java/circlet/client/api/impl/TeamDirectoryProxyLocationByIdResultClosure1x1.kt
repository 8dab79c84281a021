/*
 * Converts a JSON element into one TD_Location by forwarding it and the call context to
 * parse_TD_Location.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Location
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TeamDirectoryProxyLocationByIdResultClosure1x1 : suspend (JsonElement, CallContext) -> TD_Location {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Location =
        parse_TD_Location(json, context)
}
