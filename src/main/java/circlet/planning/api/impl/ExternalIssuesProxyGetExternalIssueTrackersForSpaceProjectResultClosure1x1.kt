/*
 * Decodes a JSON reply into a list of ExternalIssueTrackerProjectInternal by delegating, together
 * with its CallContext, to parse_List_ExternalIssueTrackerProjectInternal.
 */
package circlet.planning.api.impl

import circlet.planning.ExternalIssueTrackerProjectInternal
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Extends the suspend function type, so callers can hold and invoke it like a lambda.
 */
internal class ExternalIssuesProxyGetExternalIssueTrackersForSpaceProjectResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ExternalIssueTrackerProjectInternal> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ExternalIssueTrackerProjectInternal> =
        parse_List_ExternalIssueTrackerProjectInternal(json, context)
}
