/*
 * Personal arena for timer records, using the prefix tt_timer_. ref builds a reference with an
 * empty id into the given user's arena.
 */
package circlet.planning

import circlet.platform.api.PersonalArena
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.id

object TimeTrackingTimerArena : PersonalArena<TimeTrackingTimer> {
    override val prefix: String = "tt_timer_"
    override val single: Boolean = false

    /**
     * Uses the same id(TimeTrackingTimerArena, user) derivation as TimeTrackingTimer.arenaId, so
     * the reference matches that user's timer record.
     */
    fun ref(meId: String, resolver: RefResolver): Ref<TimeTrackingTimer> = Ref("", id(TimeTrackingTimerArena, meId), resolver)
}
