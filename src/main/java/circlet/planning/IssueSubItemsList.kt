/*
 * Links an issue to the checklist that holds its sub-items, stored as an extension record whose
 * arena id is derived from the project id unless one is given.
 */
package circlet.planning

import circlet.client.api.projectExtensionArenaId
import circlet.platform.api.ExtArena
import circlet.platform.api.ExtRecord
import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

/**
 * Extension record holding the checklist of an issue's sub-items, stored in a per-project arena.
 */
@ApiSerializable
data class IssueSubItemsList(
    override val id: String,
    @NotHttpApi
    val projectId: String,
    val issueSubItems: Ref<Checklist>,
    override val arenaId: String = projectExtensionArenaId(IssueSubItemsListArena, projectId)
) : ExtRecord<Issue>

object IssueSubItemsListArena : ExtArena<IssueSubItemsList> {
    override val prefix: String
        get() = "issue-sub-items_"
    override val single: Boolean
        get() = false
    /**
     * Records hang under IssueArena, matching their ExtRecord<Issue> type.
     */
    override val parent: IssueArena get() = IssueArena
}
