/*
 * Serializable extension record on an issue that holds a message permalink, which may be null, and
 * derives its default arena id from the project id.
 */
package circlet.planning

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable
import circlet.client.api.projectExtensionArenaId

@ApiSerializable
data class IssueFromMessage(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    val messagePermalink: String?,
    override val arenaId: String = projectExtensionArenaId(IssueFromMessageArena, projectId),
    override val archived: Boolean = false
) : ExtRecord<Issue> {
    /**
     * Always null, so these records carry no temporary id.
     */
    override val temporaryId: String?
        get() = null
}
