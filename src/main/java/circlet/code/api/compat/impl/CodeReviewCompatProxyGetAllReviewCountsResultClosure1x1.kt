/*
 * Converts a JSON response into a list of quick filter and count pairs, as a suspending function
 * value.
 */
package circlet.code.api.compat.impl

import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.impl.parse_List_Pair_ReviewListQuickFilter_Int
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetAllReviewCountsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Pair<ReviewListQuickFilter, Int>> {
    /**
     * Each pair couples a ReviewListQuickFilter with an Int, and parsing is left to the shared
     * list parser.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Pair<ReviewListQuickFilter, Int>> =
        parse_List_Pair_ReviewListQuickFilter_Int(json, context)
}
