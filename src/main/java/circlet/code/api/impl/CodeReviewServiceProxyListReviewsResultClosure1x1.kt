/*
 * Wraps parse_Batch_CodeReviewWithCount as a suspend function object, so callers can pass it
 * around and apply it to a JsonElement and CallContext later.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewWithCount
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyListReviewsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<CodeReviewWithCount> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<CodeReviewWithCount> = parse_Batch_CodeReviewWithCount(json, context)
}
