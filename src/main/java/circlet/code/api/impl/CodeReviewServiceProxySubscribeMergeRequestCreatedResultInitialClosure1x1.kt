/*
 * Parses the initial JSON element into a list of MergeRequestRecord refs with the caller's
 * CallContext, whereas each later channel packet yields a single Ref.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxySubscribeMergeRequestCreatedResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Ref<MergeRequestRecord>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<MergeRequestRecord>> {
        return parse_List_Ref_MergeRequestRecord(json, context)
    }
}
