/*
 * Extension arena for project feature records, nested under the project arena, using the
 * "prj-ftrs_" prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ProjectFeaturesArena : ExtArena<ProjectFeaturesRecord> {
    override val prefix: String = "prj-ftrs_"
    override val single: Boolean = false
    override val parent: ProjectArena get() = ProjectArena
}
