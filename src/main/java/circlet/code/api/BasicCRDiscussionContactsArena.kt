/*
 * Names the multi-record arena that holds the list records of discussion contacts, with one per
 * review.
 */
package circlet.code.api

import circlet.platform.api.Arena

object BasicCRDiscussionContactsArena : Arena<BasicCRDiscussionContactsRecord> {
    override val single: Boolean
        get() = false
    override val prefix: String
        get() = "crContactsD_"

    /**
     * Example: review r1 gives crContactsD_r1.
     */
    fun arenaId(reviewId: String): String {
        return prefix + reviewId
    }
}
