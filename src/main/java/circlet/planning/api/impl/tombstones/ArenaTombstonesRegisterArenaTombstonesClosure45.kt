package circlet.planning.api.impl.tombstones

import circlet.planning.TimeTrackingTimer
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [TimeTrackingTimer]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure45 : (String, String, CallContext) -> ARecord {
    /**
     * The id parameter is ignored and memberProfileId is left blank, so every timer tombstone has
     * identical field values whatever id is requested.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return TimeTrackingTimer(
            memberProfileId = "",
            // Both times are null, so the placeholder timer has no start and no stop.
            startTime = null as Long?,
            stopTime = null as Long?,
            subjectKey = null,
            note = null as String?,
            projectIdentifier = null
        )
    }
}
