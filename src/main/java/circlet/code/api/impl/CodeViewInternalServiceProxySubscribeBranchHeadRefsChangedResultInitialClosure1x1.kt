/*
 * Parses the initial JSON snapshot of the branch head refs subscription into a list of BranchInfo
 * values, using the context the caller passes in.
 */
package circlet.code.api.impl

import circlet.client.api.BranchInfo
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxySubscribeBranchHeadRefsChangedResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<BranchInfo> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<circlet.client.api.BranchInfo> {
       return parse_List_BranchInfo(json, ctx)
    }
}
