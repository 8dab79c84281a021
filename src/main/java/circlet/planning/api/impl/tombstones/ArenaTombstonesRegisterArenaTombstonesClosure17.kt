/*
 * Creates a tombstone IssueDraft tied to the given arena and id. Its project and issue tracker
 * references are resolved from the tombstone selectors for PR_Project and IssueTracker.
 */
package circlet.planning.api.impl.tombstones

import circlet.client.api.PR_Project
import circlet.planning.IssueDraft
import circlet.planning.IssueTracker
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure17 :
    Function3<String, String, CallContext, ARecord> {
    /**
     * The arena id comes first and the record id second, matching the Function3 type order.
     * Swapping the arguments at a call site would store the record id as _arenaId.
     */
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // createdAt is aDateTime(0L), batchId is 0 and issueTrackerId is empty. These are fixed
        // zero values, not read from a clock or a counter.
        return IssueDraft(
            id = id,
            _arenaId = arenaId,
            projectRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(PR_Project::class)),
            issueTrackerRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(IssueTracker::class)),
            issueTrackerId = "",
            batchId = 0,
            createdAt = aDateTime(0L),
            blockingSourceId = null,
            parent = true,
            parentDraftIdentifier = null,
        )
    }
}
