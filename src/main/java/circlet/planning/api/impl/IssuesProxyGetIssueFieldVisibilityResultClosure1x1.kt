/*
 * Decodes a JSON result into a single reference to tracker issue field visibility by delegating to
 * a shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.TrackerIssueFieldVisibility
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyGetIssueFieldVisibilityResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<TrackerIssueFieldVisibility> {
    /**
     * The element and call context go to the parser unchanged.
     */
    override suspend fun invoke(json: JsonElement, context : CallContext) : Ref<TrackerIssueFieldVisibility> =
            parse_Ref_TrackerIssueFieldVisibility(json, context)
}
