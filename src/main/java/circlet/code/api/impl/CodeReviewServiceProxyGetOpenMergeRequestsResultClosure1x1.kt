/*
 * Parses a JSON element into a list of Ref values pointing at MergeRequestRecord entries, handing
 * the caller's call context to the list parser.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetOpenMergeRequestsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<Ref<MergeRequestRecord>> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<Ref<MergeRequestRecord>> {
        return json.parse_List_Ref_MergeRequestRecord(ctx)
    }
}
