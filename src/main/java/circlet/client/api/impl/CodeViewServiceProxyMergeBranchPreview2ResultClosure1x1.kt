/*
 * Implements a suspend function from a JsonElement and CallContext to a GitMergeResult by passing
 * both arguments straight to parse_GitMergeResult and returning its result.
 */
package circlet.client.api.impl

import circlet.client.api.GitMergeResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewServiceProxyMergeBranchPreview2ResultClosure1x1 : suspend (JsonElement, CallContext) -> GitMergeResult {
    override suspend fun invoke(json: JsonElement, context: CallContext) : GitMergeResult = parse_GitMergeResult(json, context)
}
