/*
 * Singleton suspend function object whose invoke hands its JsonElement and CallContext to
 * parse_TD_Team unchanged.
 */
package circlet.packages.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableTDTeamClosure2 : suspend (JsonElement, CallContext) -> TD_Team {
    override suspend fun invoke(json: JsonElement, call: CallContext): TD_Team = parse_TD_Team(json, call)
}
