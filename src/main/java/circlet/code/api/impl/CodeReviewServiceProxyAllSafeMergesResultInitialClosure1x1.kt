/*
 * Converts a JSON element into a list of review reference and safe merge pairs. Unlike the channel
 * closure, it uses the call context its caller supplies instead of creating its own.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewRecord
import circlet.code.api.SafeMerge
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyAllSafeMergesResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Pair<Ref<CodeReviewRecord>, SafeMerge>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Pair<Ref<CodeReviewRecord>, SafeMerge>> {
        return parse_List_Pair_Ref_CodeReviewRecord_SafeMerge(json, context)
    }
}
