/*
 * Builds an IssueTopics record for the given arena and id with no items. Unlike most of these
 * builders, it passes no CR_Timestamp.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueTopics
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure29 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        IssueTopics(CR_Id = id,
            items = emptyList(),
            CR_Arena = arenaId).let {
            return it
        }
    }
}
