/*
 * Parses an initial JSON value into IssuesSidebarData, as a suspend function taking the JSON and a
 * call context.
 */
package circlet.planning.api.impl

import circlet.planning.IssuesSidebarData
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyIssuesSidebarDataLiveResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> IssuesSidebarData {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssuesSidebarData {
        // Unlike the packet closure, this one uses the context the caller passes in.
        return parse_IssuesSidebarData(json, context)
    }
}
