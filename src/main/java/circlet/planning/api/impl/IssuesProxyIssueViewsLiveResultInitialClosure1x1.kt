/*
 * Parses the initial JSON value of the live issue-view result into an array of issue view
 * references.
 */
package circlet.planning.api.impl

import circlet.planning.IssueView
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Parses json of type [circlet.platform.api.Ref]`<`[circlet.planning.IssueView]`>`[Array]
 */
internal class IssuesProxyIssueViewsLiveResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<IssueView>> {
    /**
     * Delegates entirely to the shared array parser and uses the caller's context rather than
     * creating one, unlike the channel closure.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : Array<Ref<IssueView>> = parse_Array_Ref_IssueView(
        json,
        context
    )
}
