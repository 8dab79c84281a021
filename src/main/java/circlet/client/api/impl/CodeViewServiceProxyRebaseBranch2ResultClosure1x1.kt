/*
 * Implements a suspend function producing a GitRebaseResult, with invoke passing its JsonElement
 * and CallContext directly to parse_GitRebaseResult and returning that result.
 */
package circlet.client.api.impl

import circlet.client.api.GitRebaseResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewServiceProxyRebaseBranch2ResultClosure1x1 : suspend (JsonElement, CallContext) -> GitRebaseResult {
    override suspend fun invoke(json: JsonElement, context: CallContext) : GitRebaseResult = parse_GitRebaseResult(json, context)
}
