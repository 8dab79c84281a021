/*
 * Parses a JSON element into a Batch of PossibleReviewer entries, passing the caller's call
 * context through to the batch parser unchanged.
 */
package circlet.code.api.impl

import circlet.code.api.PossibleReviewer
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetPossibleReviewersForMergeRequestV2ResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<PossibleReviewer> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Batch<PossibleReviewer> {
        return json.parse_Batch_PossibleReviewer(ctx)
    }
}
