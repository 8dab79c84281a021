/*
 * Converts a JSON element into a list of TD_TeamMemberAvailabilityStats via
 * parse_List_TD_TeamMemberAvailabilityStats, forwarding the call context unchanged.
 */
package circlet.client.api.impl

import circlet.client.api.TD_TeamMemberAvailabilityStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class TeamDirectoryProxyGetMembersAvailabilityStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<TD_TeamMemberAvailabilityStats> {
    /**
     * Any suspension happens inside the parser call, the body's only step.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<TD_TeamMemberAvailabilityStats> =
        parse_List_TD_TeamMemberAvailabilityStats(json, context)
}
