/*
 * Turns a JSON element into a Batch of references to CodeReviewUnboundDiscussionRecord, as a
 * stateless suspend function of JSON and a call context.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class CodeReviewServiceProxyListReviewUnboundDiscussionsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Batch<Ref<CodeReviewUnboundDiscussionRecord>> {
    /**
     * Both arguments go straight to the parser, so its result and any exception it throws reach
     * the caller as they are.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<CodeReviewUnboundDiscussionRecord>> =
        parse_Batch_Ref_CodeReviewUnboundDiscussionRecord(json, context)
}
