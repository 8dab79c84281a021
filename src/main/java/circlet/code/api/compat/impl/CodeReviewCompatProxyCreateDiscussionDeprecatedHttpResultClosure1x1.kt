/*
 * Converts a JSON response into a reference to a code discussion record, as a suspending function
 * value.
 */
package circlet.code.api.compat.impl

import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.impl.parse_Ref_CodeDiscussionRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewCompatProxyCreateDiscussionDeprecatedHttpResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<CodeDiscussionRecord> {
    /**
     * Passes the JSON and call context straight to the discussion reference parser.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<CodeDiscussionRecord> =
        parse_Ref_CodeDiscussionRecord(json, context)
}
