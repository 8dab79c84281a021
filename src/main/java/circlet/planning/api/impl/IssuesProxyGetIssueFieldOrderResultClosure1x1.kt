/*
 * Decodes a JSON result into a single reference to a tracker issue field order by delegating to a
 * shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.TrackerIssueFieldOrder
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Implements the suspend function type, so an instance is itself the decoder.
 */
internal class IssuesProxyGetIssueFieldOrderResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TrackerIssueFieldOrder> {
    override suspend fun invoke(json: JsonElement, context : CallContext) : Ref<TrackerIssueFieldOrder> =
            parse_Ref_TrackerIssueFieldOrder(json, context)
}
