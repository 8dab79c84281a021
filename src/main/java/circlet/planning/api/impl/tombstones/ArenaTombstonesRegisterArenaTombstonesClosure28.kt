/*
 * Builds an IssueSprints record for the given id with an empty sprint list. arenaId and context go
 * unused, and the let block only hands back the built record.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueSprints
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure28 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        IssueSprints(CR_Id = id,
            CR_Timestamp = "",
            list = emptyList()).let {
            return it
        }
    }
}
