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
        val tmp0 = ""
        // Both times are null, so the placeholder timer has no start and no stop.
        val tmp1 = null as Long?
        val tmp2 = null as Long?
        val tmp3 = null
        val tmp4 = null as String?
        val tmp5 = null
        val result = TimeTrackingTimer(
            memberProfileId = tmp0,
            startTime = tmp1,
            stopTime = tmp2,
            subjectKey = tmp3,
            note = tmp4,
            projectIdentifier = tmp5
        )
        return result
    }
}
