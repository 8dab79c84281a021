/*
 * Returns a tombstone IssueBacklogs carrying the requested id, an empty separator and an empty
 * backlogRefs list.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueBacklogs
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure20 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // backlogRefs is an empty list, so the tombstone refers to no backlogs at all.
        return IssueBacklogs(
            id = id,
            separator = "",
            backlogRefs = kotlin.collections.emptyList(),
        )
    }
}
