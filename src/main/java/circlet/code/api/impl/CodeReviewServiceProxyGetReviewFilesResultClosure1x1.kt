/*
 * Suspend function object that parses a JSON element into a Batch of ChangeInReview entries,
 * delegating to the batch parser with the caller's context.
 */
package circlet.code.api.impl

import circlet.code.api.ChangeInReview
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewFilesResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<ChangeInReview> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<ChangeInReview> =
        parse_Batch_ChangeInReview(json, context)
}
