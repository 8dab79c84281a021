/*
 * Converts a JSON response into a reference to a commit set review record for the caller.
 */
package circlet.code.api.compat.impl

import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.impl.parse_Ref_CommitSetReviewRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewCompatProxyCreateCommitSetReviewDeprecatedHttpResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<CommitSetReviewRecord> {
    /**
     * Hands both the JSON and the call context unchanged to the shared reference parser.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CommitSetReviewRecord> =
        parse_Ref_CommitSetReviewRecord(json, context)
}
