/*
 * Converts a JSON element into a reference to a CodeReviewUnboundDiscussionRecord. It hands the
 * element and the caller's call context to parse_Ref_CodeReviewUnboundDiscussionRecord and returns
 * whatever that yields.
 */
package circlet.code.api.impl

import circlet.code.api.CodeReviewUnboundDiscussionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyCreateReviewUnboundDiscussionResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<CodeReviewUnboundDiscussionRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CodeReviewUnboundDiscussionRecord> {
        return parse_Ref_CodeReviewUnboundDiscussionRecord(json, context)
    }
}
