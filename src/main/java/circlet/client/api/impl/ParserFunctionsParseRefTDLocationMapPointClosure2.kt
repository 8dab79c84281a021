/*
 * A singleton suspend function value that hands its JSON element and call context directly to
 * parse_TD_LocationMapPoint and returns its result.
 */
package circlet.client.api.impl

import circlet.client.api.TD_LocationMapPoint
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLocationMapPointClosure2 : suspend (JsonElement, CallContext) -> TD_LocationMapPoint {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_LocationMapPoint =
        parse_TD_LocationMapPoint(json, context)
}
