/*
 * Wraps parse_TD_Team as a singleton suspend function value that maps a JSON element and call
 * context to a TD_Team.
 */
package circlet.code.api.impl

import circlet.client.api.TD_Team
import circlet.client.api.impl.parse_TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDTeamClosure2 : suspend (JsonElement, CallContext) -> TD_Team {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Team = parse_TD_Team(json, context)
}
