/*
 * Parses the initial JSON reply for a change's discussions into a list of
 * PropagatedCodeDiscussion; later updates come as single DiscussionEvent packets through the
 * matching channel closure.
 */
package circlet.code.api.compat.impl

import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.impl.parse_List_PropagatedCodeDiscussion
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetDiscussionsForChangeResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<PropagatedCodeDiscussion> {
    override suspend fun invoke(from: JsonElement, context: CallContext): List<PropagatedCodeDiscussion> {
        return parse_List_PropagatedCodeDiscussion(from, context)
    }
}
