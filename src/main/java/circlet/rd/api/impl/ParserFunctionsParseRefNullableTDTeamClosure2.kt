package circlet.rd.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses a TD_Team that came inline in place of a ref that may be absent.
 */
internal object ParserFunctionsParseRefNullableTDTeamClosure2 : suspend (JsonElement, CallContext) -> TD_Team? {
    /**
     * Any failure inside parse_TD_Team propagates, and nothing here turns it into null.
     */
    override suspend fun invoke(element: JsonElement, context: CallContext): TD_Team? = element.parse_TD_Team(context)
}
