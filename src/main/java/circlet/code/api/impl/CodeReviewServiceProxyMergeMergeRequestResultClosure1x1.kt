/*
 * Wraps parse_GitMergeResult, imported from circlet.client.api.impl, as a suspend function object
 * that turns a JsonElement and its CallContext into a GitMergeResult.
 */
package circlet.code.api.impl

import circlet.client.api.GitMergeResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_GitMergeResult

internal class CodeReviewServiceProxyMergeMergeRequestResultClosure1x1 : suspend (JsonElement, CallContext) -> GitMergeResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): GitMergeResult = parse_GitMergeResult(json, context)
}
