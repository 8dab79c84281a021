/*
 * Names the multi-record arena of discussion contact records, with one arena per review.
 */
package circlet.code.api

import circlet.platform.api.Arena

object BasicCRDiscussionContactArena : Arena<BasicCRDiscussionContactRecord> {
    override val single: Boolean
        get() = false
    override val prefix: String
        get() = "crContactD_"

    /**
     * Example: review r1 gives crContactD_r1.
     */
    fun arenaId(reviewId: String): String {
        return prefix + reviewId
    }
}
