/*
 * Wraps parse_Batch_CodeReviewWithCount as a suspend function object, so a caller can hold it and
 * later turn a JsonElement plus CallContext into a Batch of CodeReviewWithCount.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewWithCount
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyListReviewsHttpResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<CodeReviewWithCount> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<CodeReviewWithCount> = parse_Batch_CodeReviewWithCount(json, context)
}
