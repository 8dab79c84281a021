/*
 * Builds an IssueFromMessage record for the given arena and id. It is flagged deleted, and its
 * message reference is null.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueFromMessage
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure26 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The context argument is not read here, so this builder makes no registry lookups.
        IssueFromMessage(CR_Id = id,
            CR_Timestamp = "",
            messageRef = null,
            CR_Arena = arenaId,
            CR_Deleted = true).let {
            return it
        }
    }
}
