/*
 * Converts a JSON response into a merge request record reference, parsed exactly as in
 * CodeReviewCompatProxyCreateMergeRequestHttpResultClosure1x1.
 */
package circlet.code.api.compat.impl

import circlet.code.api.MergeRequestRecord
import circlet.code.api.impl.parse_Ref_MergeRequestRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewCompatProxyCreateMergeRequestOldResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<MergeRequestRecord> {
    /**
     * Forwards the JSON and context unchanged to the shared parser.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<MergeRequestRecord> =
        parse_Ref_MergeRequestRecord(json, context)
}
