/*
 * Suspend function object that parses a JSON element into a list of RevisionsInReview, passing the
 * caller's CallContext unchanged to the list parser.
 */
package circlet.code.api.impl

import circlet.code.api.RevisionsInReview
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewCommitsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<RevisionsInReview> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RevisionsInReview> =
        parse_List_RevisionsInReview(json, context)
}
