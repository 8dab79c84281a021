/*
 * Builds an IssueTracker record for the given arena and id, flagged deleted, with an empty
 * timestamp string. The context argument is not read.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueTracker
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure33 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        IssueTracker(CR_Id = id,
            CR_Deleted = true,
            CR_Timestamp = "",
            CR_Arena = arenaId).let {
            return it
        }
    }
}
