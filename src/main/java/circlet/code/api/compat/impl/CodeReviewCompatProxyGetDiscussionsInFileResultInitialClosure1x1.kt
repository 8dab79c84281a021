/*
 * Parses the initial JSON snapshot into a list of PropagatedCodeDiscussion, passing the caller's
 * context straight through, so the closure holds no state and one instance can serve any call.
 */
package circlet.code.api.compat.impl

import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.api.impl.parse_List_PropagatedCodeDiscussion
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetDiscussionsInFileResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<PropagatedCodeDiscussion> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<PropagatedCodeDiscussion> {
        return parse_List_PropagatedCodeDiscussion(json, context)
    }
}
