/*
 * Maps an arena id and a record id to a SprintLaunchRecord marked as a tombstone, ignoring the
 * call context.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.SprintLaunch
import circlet.planning.SprintLaunchRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [SprintLaunchRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure6 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The launch data is an Immediate launch with isEnabled and isShared both false, so the
        // placeholder describes a launch that is neither enabled nor shared.
        return SprintLaunchRecord(
            id = id,
            guid = "",
            isTombstone = true,
            _arena_id = arenaId,
            data = SprintLaunch.Immediate(
                isEnabled = false,
                isShared = false
            )
        )
    }
}
