/*
 * Exposes parse_TD_Location as a singleton suspend function value; invoke adds no logic beyond
 * that delegation.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Location
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLocationClosure2 : suspend (JsonElement, CallContext) -> TD_Location {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Location =
        parse_TD_Location(json, context)
}
