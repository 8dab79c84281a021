/*
 * Parses a JSON result into a list of pairs, each joining a ReviewListQuickFilter with an Int, by
 * giving the element and the caller's context to the matching list parser.
 */
package circlet.code.api.compat.impl

import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.impl.parse_List_Pair_ReviewListQuickFilter_Int
import circlet.platform.api.CallContext
import kotlin.Pair
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetReviewCountsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Pair<ReviewListQuickFilter, Int>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Pair<ReviewListQuickFilter, Int>> {
        return parse_List_Pair_ReviewListQuickFilter_Int(json, context)
    }
}
