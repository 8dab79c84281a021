/*
 * Reads the JSON element as a single value node with asValue and returns its string form directly,
 * with no record parser involved.
 */
package circlet.code.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class CodeReviewServiceProxySuggestMergeRequestSquashMessageResultClosure1x1 :
    suspend (JsonElement, CallContext) -> kotlin.String {
    override suspend fun invoke(json: JsonElement, context: CallContext): kotlin.String {
        val _value = json.asValue()
        return _value.stringValue()
    }
}
