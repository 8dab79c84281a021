/*
 * Declares the arena for Issue records, with a fixed prefix and single false.
 */
package circlet.planning

import circlet.platform.api.Arena

object IssueArena : Arena<Issue> {
    override val prefix: String = "issue_"

    override val single: Boolean = false
}
