/*
 * Turns a JSON reply into a list of ExternalIssueTrackerProjectApi by handing it, with its
 * CallContext, to parse_List_ExternalIssueTrackerProjectApi.
 */
package circlet.planning.api.impl

import circlet.planning.ExternalIssueTrackerProjectApi
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Usable as a plain suspend function value wherever this parser type is expected.
 */
internal class ExternalIssuesProxyGetExternalIssueTrackerProjectsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ExternalIssueTrackerProjectApi> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ExternalIssueTrackerProjectApi> =
        parse_List_ExternalIssueTrackerProjectApi(json, context)
}
