/*
 * Maps an arena id and a record id to a SprintRecord marked as a tombstone, whose board ref comes
 * from the arena registry's tombstone selector for BoardRecord.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BoardRecord
import circlet.planning.SprintRecord
import circlet.planning.SprintState
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDate

/** Builds the tombstone placeholder for a [SprintRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure7 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Both dates are the same fixed aDate, and state is the first SprintState constant. The
        // bare null is positional, and Kotlin accepts it only while every named argument before it
        // sits at its declared position, so reordering those arguments or the constructor's
        // parameters either breaks compilation or shifts which parameter the null fills.
        return SprintRecord(
            id = id,
            guid = "",
            isTombstone = true,
            boardRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(BoardRecord::class)),
            name = "",
            state = SprintState.values().first(),
            startDate = aDate(year = 1970, month = 1, day = 1),
            endDate = aDate(year = 1970, month = 1, day = 1),
            isFavorite = false,
            null,
            _arena_id = arenaId
        )
    }
}
