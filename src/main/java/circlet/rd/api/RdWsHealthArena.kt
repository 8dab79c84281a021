/*
 * Registers workspace health records as a non-single extension arena with the "rdWsHealth-" prefix
 * under the workspace arena.
 */
package circlet.rd.api

import circlet.platform.api.ExtArena

object RdWsHealthArena : ExtArena<RdHealth> {
    override val prefix: String
        get() = "rdWsHealth-"
    override val single: Boolean
        get() = false
    override val parent: RdWorkspaceArena
        get() = RdWorkspaceArena
}
