/*
 * Produces a tombstone BoardWidgetRecord keyed by the supplied id and arena id. Callers pass the
 * arena id, the record id and the CallContext, and get back an ARecord.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BoardRecord
import circlet.planning.BoardWidgetRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure10 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // The board reference comes from the BoardRecord tombstone selector. The three optional
        // slots after it stay null.
        return BoardWidgetRecord(
            id,
            true,
            context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(BoardRecord::class)),
            null,
            null,
            null,
            arenaId,
        )
    }
}
