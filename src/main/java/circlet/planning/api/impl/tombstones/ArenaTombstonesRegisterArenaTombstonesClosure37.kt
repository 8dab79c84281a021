/*
 * Builds a MessageIssueRecord for the given arena and id with an empty list and a null CR_Md5. No
 * CR_Timestamp is passed, and the context argument goes unused.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.MessageIssueRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure37 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        MessageIssueRecord(CR_Id = id,
            list = emptyList(),
            CR_Md5 = null,
            CR_Arena = arenaId).let {
            return it
        }
    }
}
