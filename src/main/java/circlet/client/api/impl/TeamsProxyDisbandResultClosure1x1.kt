/*
 * Turns a JSON element into a list of team references by handing it and the call context to the
 * list parser.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class TeamsProxyDisbandResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_Team>> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<Ref<TD_Team>> {
        // This is the same parser the archive and batch-restore closures use, so the JSON must
        // have the same shape.
        return parse_List_Ref_TD_Team(json, context)
    }
}
