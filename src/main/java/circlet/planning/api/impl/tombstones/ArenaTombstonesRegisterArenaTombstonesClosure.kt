/*
 * Builds a tombstone BoardBacklog for a given arena and record id, as a function object that takes
 * the arena id, the record id and the call context, in that order, and returns the record as an
 * ARecord.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BacklogType
import circlet.planning.BoardBacklog
import circlet.planning.BoardRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // The board reference is built from the arenas registry's tombstone selector for
        // BoardRecord. No stored board is looked up.
        return BoardBacklog(
            id,
            null,
            true,
            context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(BoardRecord::class)),
            BacklogType.Manual(false),
            arenaId,
        )
    }
}
