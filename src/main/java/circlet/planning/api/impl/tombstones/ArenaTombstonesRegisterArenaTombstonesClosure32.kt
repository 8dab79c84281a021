/*
 * Builds a TrackerIssueFieldVisibility record for the given arena and id, flagged deleted, with
 * visibility null.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.TrackerIssueFieldVisibility
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure32 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // As with TrackerIssueFieldOrder, CR_Timestamp here takes a list and is given an empty
        // one.
        TrackerIssueFieldVisibility(CR_Id = id,
            CR_Timestamp = emptyList(),
            CR_Deleted = true,
            CR_Arena = arenaId,
            visibility = null).let {
            return it
        }
    }
}
