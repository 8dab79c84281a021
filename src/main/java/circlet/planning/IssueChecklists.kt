/*
 * Keeps the checklist references of one issue as an extension record of Issue, stored in a
 * project-scoped arena built from IssueChecklistsArena and the project id; such records are never
 * archived and have no temporary id.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueChecklists(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    val checklists: List<Ref<Checklist>>,
    override val arenaId: String = projectExtensionArenaId(IssueChecklistsArena, projectId)
) : ExtRecord<Issue> {
    override val archived: Boolean
        get() = false

    override val temporaryId: String?
        get() = null
}
