/*
 * Builds a TrackerIssueFieldOrder record for the given arena and id, flagged deleted, with
 * visibility null.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.TrackerIssueFieldOrder
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure31 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // For this type CR_Timestamp is a list, so it gets an empty list rather than an empty
        // string.
        TrackerIssueFieldOrder(CR_Id = id,
            CR_Timestamp = emptyList(),
            CR_Deleted = true,
            CR_Arena = arenaId,
            visibility = null).let {
            return it
        }
    }
}
