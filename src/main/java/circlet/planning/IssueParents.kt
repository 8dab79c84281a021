/*
 * Extension record that holds the parent issue references of one issue and is stored per project.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class IssueParents(
    override val id: String,
    @NotHttpApi val projectId: String,
    val parents: List<Ref<Issue>>
) : ExtRecord<Issue> {
    /**
     * Derived from the parents arena and the project id, so records of different projects fall
     * into separate arenas.
     */
    override val arenaId: String = projectExtensionArenaId(IssueParentsArena, projectId)
    override val archived: Boolean = false
    override var temporaryId: String? = null
        private set
}
