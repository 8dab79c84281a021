/*
 * Converts a JSON element into a reference to a MergeRequestRecord with the same parser the
 * cherry-pick closure uses. It passes through the call context the caller supplies.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyCreateMergeRequestResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Ref<MergeRequestRecord> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<MergeRequestRecord> {
        return parse_Ref_MergeRequestRecord(json, context)
    }
}
