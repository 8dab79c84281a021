/*
 * Converts a JSON element and its call context into a list of propagated code discussions.
 */
package circlet.code.api.impl

import circlet.code.api.PropagatedCodeDiscussion
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewServiceProxyGetMergeRequestCodeDiscussionsLiveResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<PropagatedCodeDiscussion> {
    /**
     * Unlike the channel closure, this reuses the caller's context instead of creating one from
     * the proxy's service.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<PropagatedCodeDiscussion> =
                            parse_List_PropagatedCodeDiscussion(json, context)
}
