/*
 * Registers the arena for issue time tracking records as a non-single child of the issue arena.
 */
package circlet.planning

import circlet.platform.api.ExtArena

object IssueTimeTrackingItemsArena : ExtArena<IssueTimeTrackingItems> {
    override val prefix: String = "issue-tt_"
    override val single: Boolean get() = false
    override val parent: IssueArena get() = IssueArena
}
