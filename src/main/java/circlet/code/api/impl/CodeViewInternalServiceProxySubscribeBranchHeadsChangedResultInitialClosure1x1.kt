/*
 * Parses the initial JSON of the branch heads subscription into a list of GitCommitBranchHeads.
 * Unlike the channel closure, it builds no context of its own and uses the one it is given.
 */
package circlet.code.api.impl

import circlet.code.api.GitCommitBranchHeads
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxySubscribeBranchHeadsChangedResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<GitCommitBranchHeads> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<circlet.code.api.GitCommitBranchHeads> {
       return parse_List_GitCommitBranchHeads(json, ctx)
    }
}
