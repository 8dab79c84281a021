/*
 * Builds a tombstone IssueChecklists for an arena and id.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueChecklists
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure22 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // issueIdentifier is an empty string and checklistRefs is an empty list, so the
        // placeholder lists no checklists. _arenaId records the arena it belongs to.
        return IssueChecklists(
            id = id,
            issueIdentifier = "",
            checklistRefs = kotlin.collections.emptyList(),
            _arenaId = arenaId,
        )
    }
}
