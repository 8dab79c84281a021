/*
 * An access info variant carrying a list of member profile references; unlike the two singleton
 * variants, it holds data.
 */
package circlet.rd.api.spaceport

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class DevConfigurationParticipantAccessInfoDTO_MembersHaveNotAccess(
    val members: List<Ref<TD_MemberProfile>>
) : DevConfigurationParticipantAccessInfoDTO
