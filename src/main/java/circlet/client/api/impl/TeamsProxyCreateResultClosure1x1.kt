/*
 * Parses a JSON element into a single team reference through a suspend function object that takes
 * the JSON and a call context.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TeamsProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TD_Team> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : Ref<TD_Team> {
        return parse_Ref_TD_Team(json, context)
    }
}
