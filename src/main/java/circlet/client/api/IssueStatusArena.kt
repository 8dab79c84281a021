/*
 * Single arena that holds every IssueStatus record.
 */
package circlet.client.api

import circlet.platform.api.Arena

object IssueStatusArena : Arena<IssueStatus> {
    override val single: Boolean
        get() = true

    override val prefix: String = "issue-status"
}
