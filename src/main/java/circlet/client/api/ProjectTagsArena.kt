/*
 * Registers project tag records as a single extension arena under ProjectArena, using the prj-tag
 * prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ProjectTagsArena : ExtArena<ProjectTagsRecord> {
    override val prefix: String = "prj-tag"
    override val single: Boolean = true
    override val parent: ProjectArena get() = ProjectArena
}
