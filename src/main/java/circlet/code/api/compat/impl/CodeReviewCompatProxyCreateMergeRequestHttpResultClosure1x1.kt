/*
 * Converts a JSON response into a reference to a merge request record for a proxy call result.
 */
package circlet.code.api.compat.impl

import circlet.code.api.MergeRequestRecord
import circlet.code.api.impl.parse_Ref_MergeRequestRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewCompatProxyCreateMergeRequestHttpResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<MergeRequestRecord> {
    /**
     * Delegates to the merge request reference parser with the given context.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<MergeRequestRecord> =
        parse_Ref_MergeRequestRecord(json, context)
}
