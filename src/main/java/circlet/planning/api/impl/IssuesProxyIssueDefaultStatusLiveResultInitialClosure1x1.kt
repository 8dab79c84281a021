/*
 * Parses a JSON element into a non-null Ref<IssueStatus> under the context the caller supplies;
 * unlike the packet variant, it builds no context itself.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyIssueDefaultStatusLiveResultInitialClosure1x1() : suspend (JsonElement, CallContext) -> Ref<IssueStatus> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<IssueStatus> = parse_Ref_IssueStatus(json, context)
}
