/*
 * Converts a JSON element and its call context into a list of references to code discussion
 * records.
 */
package circlet.code.api.impl

import circlet.code.api.CodeDiscussionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetDiscussionsInReviewResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<CodeDiscussionRecord>> {
    /**
     * List elements are non-null references, so the returned list cannot contain nulls.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<CodeDiscussionRecord>> =
                            parse_List_Ref_CodeDiscussionRecord(json, context)
}
