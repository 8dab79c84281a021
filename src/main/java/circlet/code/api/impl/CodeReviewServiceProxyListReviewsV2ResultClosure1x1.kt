/*
 * Wraps parse_Batch_CodeReviewListItem as a suspend function object; invoking it with a
 * JsonElement and CallContext yields a Batch of CodeReviewListItem, delegating all parsing to that
 * function.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewListItem
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyListReviewsV2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<CodeReviewListItem> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<CodeReviewListItem> = parse_Batch_CodeReviewListItem(json, context)
}
