/*
 * Holds one time tracking entry: who logged how long, on which date, against which subject in
 * which project, with an optional description. The deleted flag is optional and defaults to null.
 */
package circlet.planning

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.platform.api.ADuration
import circlet.platform.api.ARecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
data class TimeTrackingItem(
    override val id: String,
    val user: Ref<TD_MemberProfile>,
    val project: Ref<PR_Project>,
    val date: KotlinXDate,
    val duration: ADuration,
    val description: String?,
    val subjectType: TimeTrackingSubjectType,
    val subject: String,
    @ApiFlagAnnotation(Issues.Flags.GetTimeTrackingItems::class)
    val deleted: Boolean? = null
) : ARecord {
    /**
     * Computed once at construction from project.id, so items of the same project share one arena
     * id.
     */
    override val arenaId = id(TimeTrackingArena, project.id)
    override val archived: Boolean = false
    override val temporaryId: String? = null
}
