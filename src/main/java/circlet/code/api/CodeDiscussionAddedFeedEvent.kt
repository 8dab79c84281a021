/*
 * Feed event for a discussion added to a code review; it resolves the discussion and exposes its
 * channel as a custom thread named "Code discussion".
 */
package circlet.code.api

import circlet.client.api.CustomThread
import circlet.client.api.resolveWith
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CodeDiscussionAddedFeedEvent(
    val codeDiscussion: Ref<CodeDiscussionRecord>,
    codeReview: Ref<CodeReviewRecord>
) : FeedEvent {
    val codeReview = codeReview

    override fun customThread(resolver: RefResolver?): CustomThread? {
        val codeDiscussion = codeDiscussion.resolveWith(resolver)
        // The second argument is true unless rootMessageDeleted is exactly true, so a null flag
        // counts as not deleted.
        return CustomThread(codeDiscussion.channel, codeDiscussion.rootMessageDeleted != true, "Code discussion")
    }
}
