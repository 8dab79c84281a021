/*
 * Converts a JSON element into a reference to a CommitSetReviewRecord. It passes the element and
 * the caller-supplied call context straight to parse_Ref_CommitSetReviewRecord and returns its
 * result.
 */
package circlet.code.api.impl

import circlet.code.api.CommitSetReviewRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyCreateCommitSetReviewResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<CommitSetReviewRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CommitSetReviewRecord> {
        return parse_Ref_CommitSetReviewRecord(json, context)
    }
}
