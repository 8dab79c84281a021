/*
 * A suspend function object that parses a JSON element into a MergeRequestStatus, passing the
 * caller-supplied call context through unchanged.
 */
package circlet.code.api.impl

import circlet.code.api.MergeRequestStatus
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetMergeRequestStatusV2ResultClosure1x1 :
    suspend (JsonElement, CallContext) -> MergeRequestStatus {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): MergeRequestStatus {
        return json.parse_MergeRequestStatus(ctx)
    }
}
