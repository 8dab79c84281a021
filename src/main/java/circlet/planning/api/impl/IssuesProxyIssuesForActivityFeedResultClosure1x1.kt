/*
 * Parses the JSON result of the activity-feed issues call into an ActivityIssuesWithStats value.
 */
package circlet.planning.api.impl

import circlet.planning.ActivityIssuesWithStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Parses json of type [circlet.planning.ActivityIssuesWithStats]
 */
internal class IssuesProxyIssuesForActivityFeedResultClosure1x1 : suspend (JsonElement, CallContext) -> ActivityIssuesWithStats {
    /**
     * The parsed value is returned as is, with no wrapping or post-processing.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : ActivityIssuesWithStats = parse_ActivityIssuesWithStats(
        json,
        context
    )
}
