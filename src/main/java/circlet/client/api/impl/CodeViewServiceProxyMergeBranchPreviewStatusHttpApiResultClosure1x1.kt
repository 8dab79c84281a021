/*
 * Serves as a suspend function from a JsonElement and CallContext to a GitMergeBranchResult, with
 * invoke forwarding both arguments to parse_GitMergeBranchResult and returning whatever it yields.
 */
package circlet.client.api.impl

import circlet.client.api.GitMergeBranchResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewServiceProxyMergeBranchPreviewStatusHttpApiResultClosure1x1 : suspend (JsonElement, CallContext) -> GitMergeBranchResult {
    override suspend fun invoke(json: JsonElement, context: CallContext) : GitMergeBranchResult =
        parse_GitMergeBranchResult(json, context)
}
