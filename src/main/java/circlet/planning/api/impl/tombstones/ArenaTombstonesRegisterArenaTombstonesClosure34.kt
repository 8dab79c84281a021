/*
 * Builds an IssueTimeTrackingItems record for the given id with no time-tracking items. The arena
 * id is not stored on it.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueTimeTrackingItems
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure34 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        IssueTimeTrackingItems(CR_Id = id,
            CR_Timestamp = "",
            items = emptyList()).let {
            return it
        }
    }
}
