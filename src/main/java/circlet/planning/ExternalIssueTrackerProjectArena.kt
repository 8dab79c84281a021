/*
 * Single arena for ExternalIssueTrackerProject records under a fixed prefix, with full load mode
 * set to ALLOWED.
 */
package circlet.planning

import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode

object ExternalIssueTrackerProjectArena : Arena<ExternalIssueTrackerProject> {
    override val prefix: String = "ext-iss-prj"

    override val single: Boolean = true

    override val fullLoadMode: ArenaFullLoadMode = ArenaFullLoadMode.ALLOWED
}
