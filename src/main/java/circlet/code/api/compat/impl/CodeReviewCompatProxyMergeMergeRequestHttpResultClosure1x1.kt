/*
 * Wraps parse_GitMergeResultHttp as a suspend parser of JSON and call context, returning the
 * parsed GitMergeResultHttp without further change.
 */
package circlet.code.api.compat.impl

import circlet.client.api.GitMergeResultHttp
import circlet.platform.api.CallContext
import runtime.json.JsonElement

// Parses the JSON result of mergeMergeRequestHttp.
internal class CodeReviewCompatProxyMergeMergeRequestHttpResultClosure1x1 : suspend (JsonElement, CallContext) -> GitMergeResultHttp {
    override suspend fun invoke(json: JsonElement, context: CallContext): GitMergeResultHttp {
        val __parsed = parse_GitMergeResultHttp(json, context)
        return __parsed
    }
}
