package circlet.planning.api.impl.tombstones

import circlet.planning.DurationTextFormat
import circlet.planning.TimeTrackingSettings
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for [TimeTrackingSettings]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure42 : (String, String, CallContext) -> ARecord {
    /**
     * No arena id or tombstone flag is passed. Tracking is disabled and both hour counts are zero,
     * so anything dividing by hoursPerDay or hoursPerWeek must handle zero.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = false
        val tmp2 = 0
        val tmp3 = 0
        // Depends on the declaration order of DurationTextFormat.
        val tmp4 = DurationTextFormat.values().first()
        val result = TimeTrackingSettings(
            id = tmp0,
            enabledForAnyMember = tmp1,
            hoursPerDay = tmp2,
            hoursPerWeek = tmp3,
            durationTextFormat = tmp4
        )
        return result
    }
}
