/*
 * Wraps the ChangeInReviewBatchWithAnchors parser as a suspend function object, so it can be
 * passed wherever a (JsonElement, CallContext) parser is expected.
 */
package circlet.code.api.impl

import circlet.code.api.ChangeInReviewBatchWithAnchors
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewChangesResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> ChangeInReviewBatchWithAnchors {
    override suspend fun invoke(json: JsonElement, context: CallContext): ChangeInReviewBatchWithAnchors =
        parse_ChangeInReviewBatchWithAnchors(json, context)
}
