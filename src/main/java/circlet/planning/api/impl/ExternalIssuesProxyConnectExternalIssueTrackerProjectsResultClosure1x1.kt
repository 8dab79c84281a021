/*
 * Turns a JSON reply and its CallContext into a list of CreateExternalIssueProjectResult by
 * handing both to parse_List_CreateExternalIssueProjectResult.
 */
package circlet.planning.api.impl

import circlet.planning.CreateExternalIssueProjectResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Extends the suspend function type, so an instance can be passed anywhere such a parser value is
 * expected.
 */
internal class ExternalIssuesProxyConnectExternalIssueTrackerProjectsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<CreateExternalIssueProjectResult> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<CreateExternalIssueProjectResult> =
        parse_List_CreateExternalIssueProjectResult(json, context)
}
