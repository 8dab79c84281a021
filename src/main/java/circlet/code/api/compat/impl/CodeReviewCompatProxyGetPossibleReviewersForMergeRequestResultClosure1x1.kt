/*
 * Turns a JSON result into a Batch of PossibleReviewer through the batch parser, with the caller's
 * context passed through unchanged, so one stateless instance can be reused.
 */
package circlet.code.api.compat.impl

import circlet.code.api.PossibleReviewer
import circlet.code.api.impl.parse_Batch_PossibleReviewer
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetPossibleReviewersForMergeRequestResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<PossibleReviewer> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<PossibleReviewer> {
        return parse_Batch_PossibleReviewer(json, context)
    }
}
