/*
 * Decodes a JSON element into SuggestedReviewers; the class is a stateless suspend function object
 * over JSON and a call context.
 */
package circlet.code.api.impl

import circlet.code.api.SuggestedReviewers
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetSuggestedReviewersForMergeRequestResultClosure1x1 :
    suspend (JsonElement, CallContext) -> SuggestedReviewers {
    /**
     * The context is forwarded to the parser as is.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): SuggestedReviewers =
        parse_SuggestedReviewers(json, context)
}
