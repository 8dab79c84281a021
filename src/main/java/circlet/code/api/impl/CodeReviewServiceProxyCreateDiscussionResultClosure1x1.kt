/*
 * Converts a JSON element into a reference to a CodeDiscussionRecord by delegating to
 * parse_Ref_CodeDiscussionRecord. The call context comes from the caller and is passed through as
 * given.
 */
package circlet.code.api.impl

import circlet.code.api.CodeDiscussionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyCreateDiscussionResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<CodeDiscussionRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CodeDiscussionRecord> {
        return parse_Ref_CodeDiscussionRecord(json, context)
    }
}
