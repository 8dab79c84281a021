/*
 * Builds a full Issue record for the given arena and id, flagged deleted. Its two required
 * references, project and wfStatus, are created through the arena registry's tombstoneSelector for
 * PR_Project and IssueStatus. This builder therefore needs both the context and its registry,
 * unlike the builders that only fill in lists.
 */
package circlet.planning.api.impl.tombstones

import circlet.client.api.CPrincipal
import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.planning.Issue
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.KDateTime

internal object ArenaTombstonesRegisterArenaTombstonesClosure36 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Required non-null fields get fixed fillers. priority is 0, createdBy is a CPrincipal
        // with an empty name and null userData, createdAt is a KDateTime built from an empty
        // string, and description is an empty list. Every other field listed, such as title,
        // dates, status ids and mergedTo, is passed null.
        Issue(CR_Id = id,
            CR_Deleted = true,
            created = null,
            project = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(PR_Project::class)),
            status = null,
            priority = 0,
            createdBy = CPrincipal(name = "", userData = null),
            createdAt = KDateTime(""),
            modifiedBy = null,
            wfStatus = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(IssueStatus::class)),
            searchTimestamp = null,
            title = null,
            description = emptyList(),
            CR_Timestamp = "",
            legacyNumber = null,
            editedAt = null,
            mergedTo = null,
            approveBy = null,
            releaseId = null,
            CR_Arena = arenaId,
            status_id = null,
            startDate = null,
            dueDate = null,
            inboxDate = null,
            priority_id = null).let {
            return it
        }
    }
}
