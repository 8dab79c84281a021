/*
 * Binds parse_TD_Team to a suspend function value with a nullable TD_Team result.
 */
package circlet.code.api.compat.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_TD_Team

/**
 * Callers must handle null because the declared type allows it.
 */
internal val ParserFunctionsParseRefNullableTDTeamClosure2: suspend (j: JsonElement, ctx: CallContext) -> TD_Team? = ::parse_TD_Team
