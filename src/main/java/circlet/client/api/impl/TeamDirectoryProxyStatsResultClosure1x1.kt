/*
 * Turns the JSON reply of the TeamDirectory stats call into TD_Stats by handing it and the call
 * context to parse_TD_Stats.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Stats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TeamDirectoryProxyStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> TD_Stats {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Stats {
        // TeamDirectoryProxy.stats passes a new instance of this closure to makeCallNotNull.
        return parse_TD_Stats(json, context)
    }
}
