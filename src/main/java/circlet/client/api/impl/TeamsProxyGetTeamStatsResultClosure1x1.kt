/*
 * Parses a JSON element into a list of team stats records, passing the call context to the list
 * parser.
 */
package circlet.client.api.impl

import circlet.client.api.TD_TeamStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TeamsProxyGetTeamStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<TD_TeamStats> {
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<TD_TeamStats> {
        // It returns the records themselves rather than references to them.
        return parse_List_TD_TeamStats(json, context)
    }
}
