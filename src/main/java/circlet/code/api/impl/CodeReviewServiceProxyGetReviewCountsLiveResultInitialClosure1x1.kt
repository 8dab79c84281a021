/*
 * Parses the initial JSON value of the live review counts into quick-filter/count pairs, using the
 * caller's context instead of building one from a proxy.
 */
package circlet.code.api.impl

import circlet.code.api.ReviewListQuickFilter
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewCountsLiveResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Pair<ReviewListQuickFilter, Int>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Pair<ReviewListQuickFilter, Int>> =
        parse_List_Pair_ReviewListQuickFilter_Int(json, context)
}
