/*
 * Arena for backlog-membership records, not a single instance, and full loading is allowed.
 */
package circlet.planning

import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode

object IssueInBacklogArena : Arena<IssueInBacklogRecord> {
    override val prefix: String = "brd-iib_"
    override var single: Boolean = false
    override val fullLoadMode: ArenaFullLoadMode = ArenaFullLoadMode.ALLOWED
}
