/*
 * Turns a JSON element into a list of ReviewListQuickFilterStats, as a suspend function object of
 * JSON and call context.
 */
package circlet.code.api.impl

import circlet.code.api.ReviewListQuickFilterStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewStatsLiveResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<ReviewListQuickFilterStats> {
    /**
     * The class keeps no state, so one instance can serve any number of calls.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ReviewListQuickFilterStats> =
        parse_List_ReviewListQuickFilterStats(json, context)
}
