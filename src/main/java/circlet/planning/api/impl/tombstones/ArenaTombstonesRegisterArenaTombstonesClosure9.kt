package circlet.planning.api.impl.tombstones

import circlet.planning.BoardRecord
import circlet.planning.SprintRecord
import circlet.planning.SwimlaneRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [SwimlaneRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure9 : (String, String, CallContext) -> ARecord {
    /**
     * Both refs point at tombstone selectors for SprintRecord and BoardRecord. The name is null
     * and isOn is false, so the placeholder swimlane is an unnamed one that is switched off.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = ""
        val tmp2 = true
        val tmp3 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(SprintRecord::class))
        val tmp4 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(BoardRecord::class))
        val result = SwimlaneRecord(
            id = tmp0,
            guid = tmp1,
            isTombstone = tmp2,
            sprintRef = tmp3,
            boardRef = tmp4,
            name = null as String?,
            isOn = false,
            _arena_id = arenaId
        )
        return result
    }
}
