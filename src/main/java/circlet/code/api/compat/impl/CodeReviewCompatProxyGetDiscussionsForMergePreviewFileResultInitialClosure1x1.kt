/*
 * Parses the first JSON reply for a merge-preview file's discussions into a list of
 * PropagatedCodeDiscussion, using the context the caller provides rather than creating a new one.
 */
package circlet.code.api.compat.impl

import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.impl.parse_List_PropagatedCodeDiscussion
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetDiscussionsForMergePreviewFileResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<PropagatedCodeDiscussion> {
    override suspend fun invoke(from: JsonElement, context: CallContext): List<PropagatedCodeDiscussion> {
        return parse_List_PropagatedCodeDiscussion(from, context)
    }
}
