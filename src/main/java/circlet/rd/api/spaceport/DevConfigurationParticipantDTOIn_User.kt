/*
 * An input user participant, identified by a plain string id rather than a typed reference.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class DevConfigurationParticipantDTOIn_User(
    val id: String
) : DevConfigurationParticipantDTOIn
