/*
 * Single-record extension arena attached to ProjectArena, with the prefix "prj-clbs", that holds
 * ProjectCollaboratorsRecord entries.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

@Deprecated("Project collaborators are no longer supported")
object ProjectCollaboratorsArena : ExtArena<ProjectCollaboratorsRecord> {
    override val prefix: String = "prj-clbs"

    override val single: Boolean = true

    override val parent: ProjectArena get() = ProjectArena
}
