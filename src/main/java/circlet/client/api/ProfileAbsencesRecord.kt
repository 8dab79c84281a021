package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.serialization.ApiSerializable

/**
 * The absences of a member, kept beside the profile.
 */
@ApiSerializable
data class ProfileAbsencesRecord(
    override val id: String,
    val absences: List<AbsenceRecord>,
    override val arenaId: String
) : ExtRecord<TD_MemberProfile>
