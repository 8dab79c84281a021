/*
 * Serializable planning tag record; the default arena id is derived from the project id, so each
 * project's tags share one arena.
 */
package circlet.planning

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class PlanningTag(
    override val id: String,
    override val archived: Boolean,
    val projectId: String,
    val parent: Ref<PlanningTag>?,
    val name: String,
    override val arenaId: String = circlet.platform.api.id(PlanningTagArena, projectId) // arena by project
) : ARecord {
    /**
     * Always null for tags.
     */
    override val temporaryId: String?
        get() = null
}
