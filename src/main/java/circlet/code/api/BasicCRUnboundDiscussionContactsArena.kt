/*
 * Builds arena ids for a review's unbound discussion contacts: "crContactsU_" plus review id, e.g.
 * "crContactsU_42".
 */
package circlet.code.api

import circlet.platform.api.Arena

object BasicCRUnboundDiscussionContactsArena : Arena<BasicCRUnboundDiscussionContactsRecord> {
    override val single: Boolean = false
    override val prefix: String = "crContactsU_"

    fun arenaId(reviewId: String): String {
        return "$prefix$reviewId"
    }
}
