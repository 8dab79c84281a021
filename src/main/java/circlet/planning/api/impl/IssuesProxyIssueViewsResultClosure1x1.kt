/*
 * Parses the JSON result of the issue-views call into an array of issue view references by
 * delegating to the shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.IssueView
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Parses json of type [circlet.platform.api.Ref]`<`[circlet.planning.IssueView]`>`[Array]
 */
internal class IssuesProxyIssueViewsResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<IssueView>> {
    /**
     * Any parsing failure propagates from the shared parser, since nothing is caught here.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : Array<Ref<IssueView>> = parse_Array_Ref_IssueView(
        json,
        context
    )
}
