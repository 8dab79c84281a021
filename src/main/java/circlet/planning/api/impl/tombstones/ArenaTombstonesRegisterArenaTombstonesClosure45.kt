package circlet.planning.api.impl.tombstones

import circlet.planning.TimeTrackingTimer
import circlet.planning.TimeTrackingTimerArena
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [TimeTrackingTimer]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure45 : (String, String, CallContext) -> ARecord {
    /**
     * A timer's id is always empty and its arena is keyed by its user, so the user is taken from
     * the requested arena id and the placeholder lands in that arena.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return TimeTrackingTimer(
            user = arenaId.removePrefix(TimeTrackingTimerArena.prefix),
            subjectType = null,
            subject = null,
            // The start is null, so the placeholder timer has not been started.
            start = null,
            item = null,
            description = null
        )
    }
}
