/*
 * Extension arena for project feature-usage records, nested under the project arena, using the
 * "prj-ftrs-usg_" prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ProjectFeaturesUsageArena : ExtArena<ProjectFeaturesUsageRecord> {
    override val prefix: String = "prj-ftrs-usg_"
    override val single: Boolean = false
    override val parent: ProjectArena get() = ProjectArena
}
