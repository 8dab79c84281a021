/*
 * Wraps parse_GitRebaseResultHttp as a suspend function object that turns a JsonElement and its
 * CallContext into a GitRebaseResultHttp value.
 */
package circlet.code.api.impl

import circlet.client.api.GitRebaseResultHttp
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyRebaseMergeRequestHttpResultClosure1x1 : suspend (JsonElement, CallContext) -> GitRebaseResultHttp {
    override suspend fun invoke(json: JsonElement, context: CallContext): GitRebaseResultHttp = parse_GitRebaseResultHttp(json, context)
}
