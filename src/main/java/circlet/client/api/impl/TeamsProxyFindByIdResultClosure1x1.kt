/*
 * Parses a JSON element into a team reference that may be null, using the nullable reference
 * parser and the call context.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TeamsProxyFindByIdResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Team>? {
    override suspend fun invoke(json : JsonElement, context: CallContext) : Ref<TD_Team>? {
        // The result type is nullable, so callers must handle a missing team.
        return parse_RefNullable_TD_Team(json, context)
    }
}
