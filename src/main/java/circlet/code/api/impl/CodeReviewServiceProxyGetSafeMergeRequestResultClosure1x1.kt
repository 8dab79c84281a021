/*
 * Converts a JSON element into a SafeMerge through a suspend function object that holds no state
 * of its own.
 */
package circlet.code.api.impl

import circlet.code.api.SafeMerge
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetSafeMergeRequestResultClosure1x1 :
    suspend (JsonElement, CallContext) -> SafeMerge {
    /**
     * The context is passed on to the parser unchanged.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): SafeMerge =
        parse_SafeMerge(json, context)
}
