/*
 * Turns a JSON response into a List of ReviewChangeReadingState by delegating the element and call
 * context to parse_List_ReviewChangeReadingState and returning that list.
 */
package circlet.code.api.impl

import circlet.code.api.ReviewChangeReadingState
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetReviewChangeReadingStatesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ReviewChangeReadingState> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : List<ReviewChangeReadingState> {
        return json.parse_List_ReviewChangeReadingState(context)
    }
}
