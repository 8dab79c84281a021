/*
 * Arena descriptor for workspaces, using the "rdWs-" prefix and not single.
 */
package circlet.rd.api

import circlet.platform.api.Arena

object RdWorkspaceArena : Arena<Rd_Workspace> {
    override val prefix: String
        get() = "rdWs-"

    override val single: Boolean = false
}
