/*
 * Singleton suspend function value that parses a JSON element into a team, passing the call
 * context through unchanged.
 */
package circlet.code.api.compat.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_TD_Team

internal object ParserFunctionsParseRefTDTeamClosure2 : suspend (JsonElement, CallContext) -> TD_Team? {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Team? = parse_TD_Team(json, context)
}
