/*
 * Names the multi-record arena of unbound discussion contact records, with one arena per review.
 */
package circlet.code.api

import circlet.platform.api.Arena

object BasicCRUnboundDiscussionContactArena : Arena<BasicCRUnboundDiscussionContactRecord> {
    override val single: Boolean
        get() = false
    override val prefix: String
        get() = "crContactU_"

    /**
     * Example: review r1 gives crContactU_r1.
     */
    fun arenaId(reviewId: String): String {
        return prefix + reviewId
    }
}
