/*
 * Parses the initial JSON element into one DiscussionEventWithDiscussion; the caller's context is
 * passed through unchanged, so this closure holds no state and can be shared.
 */
package circlet.code.api.compat.impl

import circlet.code.api.DiscussionEventWithDiscussion
import circlet.code.api.impl.parse_DiscussionEventWithDiscussion
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeReviewCompatProxyGetMergeRequestFilesResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> DiscussionEventWithDiscussion {
    override suspend fun invoke(json: JsonElement, context: CallContext): DiscussionEventWithDiscussion {
        return parse_DiscussionEventWithDiscussion(json, context)
    }
}
