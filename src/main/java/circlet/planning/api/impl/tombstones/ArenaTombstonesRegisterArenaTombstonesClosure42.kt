/*
 * Maps a record id to TimeTrackingSettings with tracking off and zero hours per day and per week;
 * the arena id and the call context are ignored.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.DurationTextFormat
import circlet.planning.TimeTrackingSettings
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for [TimeTrackingSettings]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure42 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // durationTextFormat is the first DurationTextFormat constant in declaration order, so
        // reordering that enum changes the placeholder, and first() throws NoSuchElementException
        // if the enum has no constants.
        return TimeTrackingSettings(
            id = id,
            enabledForAnyMember = false,
            hoursPerDay = 0,
            hoursPerWeek = 0,
            durationTextFormat = DurationTextFormat.values().first()
        )
    }
}
