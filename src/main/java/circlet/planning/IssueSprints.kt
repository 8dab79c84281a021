/*
 * Extension record that attaches sprint references to an issue. Its arena id is derived from the
 * sprints arena and projectId. It never has a temporary id and is never archived.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueSprints(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    val sprints: List<Ref<SprintRecord>>
) : ExtRecord<Issue> {
    @NotHttpApi
    override val arenaId: String get() = projectExtensionArenaId(IssueSprintsArena, projectId)
    @NotHttpApi
    override val temporaryId: String? get() = null
    override val archived: Boolean get() = false
}
