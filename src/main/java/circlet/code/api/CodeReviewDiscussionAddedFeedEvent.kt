/*
 * Feed event recording a discussion added to a review, able to supply a custom thread.
 */
package circlet.code.api

import circlet.client.api.CustomThread
import circlet.client.api.resolveWith
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CodeReviewDiscussionAddedFeedEvent(val discussion: Ref<CodeReviewDiscussionRecord>) : FeedEvent {
    /**
     * Resolves the discussion with the given resolver, returning null when it has no channel and
     * otherwise a thread on that channel labelled Code discussion.
     */
    override fun customThread(resolver: RefResolver?): CustomThread? =
        discussion.resolveWith(resolver)
            .channel?.let { CustomThread(it, true, "Code discussion") }
}
