/*
 * Stores references to an issue's time tracking items as an extension record of the issue, kept in
 * an arena derived from its project.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueTimeTrackingItems(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    @NotHttpApi
    val items: List<Ref<TimeTrackingItem>>
) : ExtRecord<Issue> {
    /**
     * Recomputed on each read from projectId rather than passed in, so it always follows
     * projectId.
     */
    override val arenaId: String get() = projectExtensionArenaId(IssueTimeTrackingItemsArena, projectId)
    override var temporaryId: String? = null
        private set
    override var archived: Boolean = false
        private set
}
