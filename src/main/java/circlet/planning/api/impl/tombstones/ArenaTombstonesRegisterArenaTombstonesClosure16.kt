/*
 * Produces a tombstone IssueDraftContent that keeps the caller's id and arena id. Its list fields
 * start empty and its optional fields are null. The target state and checklist references are both
 * taken from tombstone selectors in the arenas registry.
 */
package circlet.planning.api.impl.tombstones

import circlet.client.api.IssueStatus
import circlet.planning.Checklist
import circlet.planning.IssueDraftContent
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure16 :
    Function3<String, String, CallContext, ARecord> {
    /**
     * The context is needed here because both references are created through
     * context.createRefFromSelector.
     */
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // targetStateRef uses the IssueStatus tombstone selector and checklistRef uses the
        // Checklist one. labelIds, links, attachments, remoteAiActions and subIssues are all empty
        // lists, parent is true and parentDraftIdentifier stays null.
        return IssueDraftContent(
            id = id,
            _arenaId = arenaId,
            externalIssueProjectRef = null,
            targetStateRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(IssueStatus::class)),
            assignee = null,
            afterStateId = null,
            labelIds = kotlin.collections.emptyList(),
            links = kotlin.collections.emptyList(),
            attachments = kotlin.collections.emptyList(),
            linksIssue = null,
            remoteAiActions = kotlin.collections.emptyList(),
            checklistRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(Checklist::class)),
            subIssues = kotlin.collections.emptyList(),
            milestoneRef = null,
            adopterRef = null,
            parent = true,
            parentDraftIdentifier = null,
        )
    }
}
