/*
 * Binds ProjectTeamRecord to the "prj-tm" prefix as an extension arena nested under ProjectArena.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ProjectTeamArena : ExtArena<ProjectTeamRecord> {
    override val prefix = "prj-tm"
    override val single: Boolean = true
    override val parent: ProjectArena get() = ProjectArena
}
