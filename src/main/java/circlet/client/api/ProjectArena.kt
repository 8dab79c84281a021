/*
 * Single-record arena for PR_Project under the prefix "project", whose full load mode is set to
 * ArenaFullLoadMode.ALLOWED.
 */
package circlet.client.api

import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode

object ProjectArena : Arena<PR_Project> {
    override val prefix: String = "project"

    override val single: Boolean = true

    override val fullLoadMode: ArenaFullLoadMode = ArenaFullLoadMode.ALLOWED
}
