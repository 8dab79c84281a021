package circlet.planning.api.impl.tombstones

import circlet.planning.BoardRecord
import circlet.planning.SprintRecord
import circlet.planning.SprintState
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDate

/** Builds the tombstone placeholder for a [SprintRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure7 : (String, String, CallContext) -> ARecord {
    /**
     * Every non-key field gets a fixed filler value. The board ref points at the tombstone
     * selector for BoardRecord.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = ""
        val tmp2 = true
        val tmp3 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(BoardRecord::class))
        val tmp4 = ""
        // The first declared constant is used, so reordering SprintState changes which state a
        // tombstoned sprint reports.
        val tmp5 = SprintState.values().first()
        // Start and end both fall on the same fixed date, so the placeholder sprint spans no days.
        val tmp6 = aDate(year = 1970, month = 1, day = 1)
        val tmp7 = aDate(year = 1970, month = 1, day = 1)
        val result = SprintRecord(
            id = tmp0,
            guid = tmp1,
            isTombstone = tmp2,
            boardRef = tmp3,
            name = tmp4,
            state = tmp5,
            startDate = tmp6,
            endDate = tmp7,
            isFavorite = false,
            null,
            _arena_id = arenaId
        )
        return result
    }
}
