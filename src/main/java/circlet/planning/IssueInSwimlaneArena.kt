/*
 * Arena for swimlane-membership records, mirroring the backlog arena but under its own prefix.
 */
package circlet.planning

import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode

object IssueInSwimlaneArena : Arena<IssueInSwimlaneRecord> {
    override val prefix: String = "brd-iis_"
    override var single: Boolean = false
    override val fullLoadMode: ArenaFullLoadMode = ArenaFullLoadMode.ALLOWED
}
