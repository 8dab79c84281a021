/*
 * Declares the arena for TD_Location under the prefix "Location", marked single, with fullLoadMode
 * set to ALLOWED.
 */
package circlet.client.api

import circlet.platform.api.Arena
import circlet.platform.api.ArenaFullLoadMode

object LocationArena : Arena<TD_Location> {
    override val prefix: String = "Location"
    override val single: Boolean = true
    override val fullLoadMode: ArenaFullLoadMode = ArenaFullLoadMode.ALLOWED
}
