/*
 * Maps an arena id and a record id to a SwimlaneRecord that is marked as a tombstone and switched
 * off.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.BoardRecord
import circlet.planning.SprintRecord
import circlet.planning.SwimlaneRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [SwimlaneRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure9 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The sprint ref and the board ref are built through the context from the arena registry's
        // tombstone selectors for SprintRecord and BoardRecord; name is a null that the cast types
        // as String?, and isOn is false.
        return SwimlaneRecord(
            id = id,
            guid = "",
            isTombstone = true,
            sprintRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(SprintRecord::class)),
            boardRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(BoardRecord::class)),
            name = null as String?,
            isOn = false,
            _arena_id = arenaId
        )
    }
}
