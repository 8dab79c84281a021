/*
 * Reads the JSON result as a single value and converts it to an Int.
 */
package circlet.code.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue

internal class CodeReviewServiceProxyGetMyReviewCountsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Int {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): Int {
        // The element is first viewed as a value node and only then read as an integer.
        return json.asValue().intValue()
    }
}
