/*
 * Hands the JSON element and the caller's CallContext to parse_CodeOwnersValidateResult and
 * returns the parsed CodeOwnersValidateResult as the call's result.
 */
package circlet.code.api.impl

import circlet.code.api.CodeOwnersValidateResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyValidateCodeOwnersInBranchResultClosure1x1 :
    suspend (JsonElement, CallContext) -> CodeOwnersValidateResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): CodeOwnersValidateResult {
        return parse_CodeOwnersValidateResult(json, context)
    }
}
