/*
 * A single suspend function object that returns whatever parse_TD_Team produces for the given JSON
 * and context.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDTeamClosure2 : suspend (JsonElement, CallContext) -> TD_Team {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Team =
        parse_TD_Team(json, context)
}
