/*
 * Registers the single-instance arena that holds issue tracker records.
 */
package circlet.planning

import circlet.platform.api.Arena

object IssueTrackerArena : Arena<IssueTracker> {
    override val prefix: String = "issue-tr_"
    override val single: Boolean get() = true
}
