/*
 * Holds one user's time-tracking timer: an optional subject, start time, linked time-tracking item
 * and description. Its arena id is derived from the user.
 */
package circlet.planning

import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TimeTrackingTimer(
    val user: String,
    val subjectType: TimeTrackingSubjectType?,
    val subject: String?,
    val start: KotlinXDateTime?,
    val item: Ref<TimeTrackingItem>?,
    val description: String?
) : ARecord {
    /**
     * The id is always the empty string, so the user-derived arenaId is the field that differs
     * between users' timers.
     */
    override val id: String = ""

    override var archived: Boolean = false
        private set

    override var temporaryId: String? = null
        private set

    override val arenaId: String = id(TimeTrackingTimerArena, user)
}
