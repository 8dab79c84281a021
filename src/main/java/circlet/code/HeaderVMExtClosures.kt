package circlet.code

import circlet.code.api.M2ChannelContentCodeDiscussion
import circlet.code.api.M2ChannelContentCodeReviewFeed
import circlet.m2.headers.new_.ChannelHeaderVMExtContext
import runtime.reactive.XTrackableLifetimed

/** The content of the code discussion channel the header is of. */
internal class CodeDiscussionHeaderVMExtContentClosure(
    private val context: ChannelHeaderVMExtContext
) : (XTrackableLifetimed) -> M2ChannelContentCodeDiscussion {
    /**
     * The cast throws ClassCastException if the content is of another kind.
     */
    override fun invoke(tracker: XTrackableLifetimed): M2ChannelContentCodeDiscussion =
        tracker.getLive(context.content) as M2ChannelContentCodeDiscussion
}

/** The content of the code review feed channel the header is of. */
internal class CodeReviewHeaderVMExtContentClosure(
    private val context: ChannelHeaderVMExtContext
) : (XTrackableLifetimed) -> M2ChannelContentCodeReviewFeed {
    /**
     * Throws ClassCastException unless the content is a code review feed.
     */
    override fun invoke(tracker: XTrackableLifetimed): M2ChannelContentCodeReviewFeed =
        tracker.getLive(context.content) as M2ChannelContentCodeReviewFeed
}
