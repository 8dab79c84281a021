/*
 * Identifies what time is logged against: a subject type, an optional subject id and the owning
 * project.
 */
package circlet.planning

import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TimeTrackingSubject(
    val type: TimeTrackingSubjectType,
    val id: String?,
    val projectId: String
)
