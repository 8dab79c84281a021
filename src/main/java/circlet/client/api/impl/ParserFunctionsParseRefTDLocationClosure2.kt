package circlet.client.api.impl

import circlet.client.api.TD_Location
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Shared stateless instance; passes the element and call context straight to parse_TD_Location.
 */
internal object ParserFunctionsParseRefTDLocationClosure2 : suspend (JsonElement, CallContext) -> TD_Location {
    override suspend fun invoke(p0: JsonElement, p1: CallContext): TD_Location =
        parse_TD_Location(p0, p1)
}
