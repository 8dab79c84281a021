/*
 * Declares the arena for code discussion records under the "codeDiscussion_" prefix, with single
 * set to false.
 */
package circlet.code.api

import circlet.platform.api.Arena

object CodeDiscussionArena : Arena<CodeDiscussionRecord> {
    override val prefix: String = "codeDiscussion_"
    override val single: Boolean = false
}
