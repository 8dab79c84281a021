/*
 * Represents a participant in a dev configuration as a reference to a member profile, marked for
 * API serialization.
 */
package circlet.rd.api.spaceport

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class DevConfigurationParticipantDTO_User(val ref: Ref<TD_MemberProfile>) : DevConfigurationParticipantDTO
