/*
 * Builds a ProjectIssueTracker record for the given arena and id with an empty list. The record is
 * flagged deleted and no CR_Timestamp is passed.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.ProjectIssueTracker
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure30 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        ProjectIssueTracker(CR_Id = id,
            CR_Deleted = true,
            list = emptyList(),
            CR_Arena = arenaId).let {
            return it
        }
    }
}
