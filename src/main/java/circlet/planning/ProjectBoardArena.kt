/*
 * Declares the extension arena for ProjectBoardRecord under ProjectArena, with prefix "brd-proj"
 * and single set to false.
 */
package circlet.planning

import circlet.client.api.ProjectArena
import circlet.platform.api.ExtArena

object ProjectBoardArena : ExtArena<ProjectBoardRecord> {

    override val prefix: String
        get() = "brd-proj"

    override val parent: ProjectArena
        get() = ProjectArena

    override val single: Boolean
        get() = false
}
