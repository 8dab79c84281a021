/*
 * Maps an arena id and a record id to a PlanItemTopics with no topics; the call context is not
 * read.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.PlanItemTopics
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanItemTopics] record. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure39 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // No tombstone flag is passed here, and the arena id goes into the arenaId parameter
        // rather than _arena_id.
        return PlanItemTopics(
            id = id,
            topics = emptyList<Nothing>(),
            arenaId = arenaId
        )
    }
}
