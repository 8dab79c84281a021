/*
 * Reads a JSON element as a single Boolean value, as a stateless suspend function of JSON and a
 * call context.
 */
package circlet.code.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.boolValue

internal class CodeReviewServiceProxyHasSafeMergesResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Boolean {
    /**
     * The call context goes unused, and the result comes from the JSON value alone.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean =
        json.asValue().boolValue()
}
