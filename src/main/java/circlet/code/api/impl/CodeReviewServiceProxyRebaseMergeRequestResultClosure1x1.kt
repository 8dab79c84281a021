/*
 * Wraps parse_GitRebaseResult, imported from circlet.client.api.impl, as a suspend function object
 * that turns a JsonElement and its CallContext into a GitRebaseResult.
 */
package circlet.code.api.impl

import circlet.client.api.GitRebaseResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.client.api.impl.parse_GitRebaseResult

internal class CodeReviewServiceProxyRebaseMergeRequestResultClosure1x1 : suspend (JsonElement, CallContext) -> GitRebaseResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): GitRebaseResult = parse_GitRebaseResult(json, context)
}
