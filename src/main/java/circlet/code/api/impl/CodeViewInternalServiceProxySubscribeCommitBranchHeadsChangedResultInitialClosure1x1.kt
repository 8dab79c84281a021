/*
 * Parses the initial JSON for the commit branch heads subscription into a list of
 * GitCommitBranchHeads with the caller's context. It keeps no state of its own.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitBranchHeads
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxySubscribeCommitBranchHeadsChangedResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<GitCommitBranchHeads> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<circlet.code.api.GitCommitBranchHeads> {
       return parse_List_GitCommitBranchHeads(json, ctx)
    }
}
