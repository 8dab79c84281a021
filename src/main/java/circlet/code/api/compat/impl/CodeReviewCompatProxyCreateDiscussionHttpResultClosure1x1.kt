/*
 * Converts a JSON response into a code discussion record reference, sharing its parser with
 * CodeReviewCompatProxyCreateDiscussionDeprecatedHttpResultClosure1x1.
 */
package circlet.code.api.compat.impl

import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.impl.parse_Ref_CodeDiscussionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewCompatProxyCreateDiscussionHttpResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<CodeDiscussionRecord> {
    /**
     * The context is forwarded unchanged, and no extra checks happen here.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CodeDiscussionRecord> =
        parse_Ref_CodeDiscussionRecord(json, context)
}
