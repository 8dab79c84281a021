/*
 * Declares the non-single extension arena, nested under the project arena, that holds per-project
 * lists of external tracker projects, keyed by its prefix.
 */
package circlet.planning

import circlet.client.api.ProjectArena
import circlet.platform.api.ExtArena

object EitProjectsForSpaceProjectArena : ExtArena<EitProjectsForSpaceProject> {
    override val prefix: String
        get() = "space-prj-to-ext-prjs_"
    override val single: Boolean
        get() = false
    override val parent: ProjectArena
        get() = ProjectArena
}
