/*
 * Builds an IssueCodeReviews record for the given id with an empty review list. Neither arenaId
 * nor context is read, and each call returns a new instance.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueCodeReviews
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure25 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        IssueCodeReviews(CR_Id = id,
            CR_Timestamp = "",
            list = emptyList()).let {
            return it
        }
    }
}
