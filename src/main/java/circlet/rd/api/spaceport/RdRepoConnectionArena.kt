/*
 * Declares the arena for RdRepoConnection records, with a prefix and multiple records allowed.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.Arena

object RdRepoConnectionArena : Arena<RdRepoConnection> {
    override val prefix = "rdRepoConnection-"
    override val single = false
}
