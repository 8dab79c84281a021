package circlet.code.review.discussions

import runtime.json.JsonObject

/**
 * The text of a discussion not yet posted, with the lines it is about, as kept between sessions.
 */
interface PersistedDiscussionDraft<TRange : LineRangeBase<TLine>, TLine> {
    val range: TRange
    val text: String

    /**
     * The form in which the draft is kept between sessions.
     */
    fun toJson(): JsonObject
}
