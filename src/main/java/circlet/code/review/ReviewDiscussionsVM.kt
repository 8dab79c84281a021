package circlet.code.review

import circlet.code.api.CodeReviewUnboundDiscussionRecord
import runtime.reactive.Property

/**
 * The discussions of a review that are not bound to code, as threads on its feed's messages.
 */
interface ReviewDiscussionsVM {
    /** Whether the arena of the discussions is connected, so they are all known. */
    val arenaConnected: Property<Boolean>

    /** The discussions by the id of the feed message they are on; null until they are loaded. */
    val discussionsByItemId: Property<Map<String, CodeReviewUnboundDiscussionRecord>?>
}
