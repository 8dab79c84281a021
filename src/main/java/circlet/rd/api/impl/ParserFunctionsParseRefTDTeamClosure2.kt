/*
 * Exposes parse_TD_Team as a singleton suspend function value, passing the JSON element and call
 * context straight through to it.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDTeamClosure2 : suspend (JsonElement, CallContext) -> TD_Team? {
    override suspend fun invoke(
        element: JsonElement,
        context: CallContext
    ): TD_Team? {
        return parse_TD_Team(element, context);
    }
}
