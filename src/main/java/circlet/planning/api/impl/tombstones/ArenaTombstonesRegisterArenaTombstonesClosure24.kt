/*
 * Builds an IssueCommits record for the given id with an empty commit list. arenaId and context
 * are accepted only to fit the shared three-argument signature.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueCommits
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure24 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        IssueCommits(CR_Id = id,
            CR_Timestamp = "",
            list = emptyList()).let {
            return it
        }
    }
}
