/*
 * Deprecated plain arena for review discussion records that only defines an id prefix and sets
 * single to false.
 */
package circlet.code.api

import circlet.platform.api.Arena

@Deprecated("Not used anymore, will be dropped soon")
object CodeReviewDiscussionArena : Arena<CodeReviewDiscussionRecord> {
    override val prefix = "codeReviewDiscussion_"
    override val single = false
}
