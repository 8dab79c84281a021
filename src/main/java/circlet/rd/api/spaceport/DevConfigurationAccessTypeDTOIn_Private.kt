/*
 * Input access type carrying an explicit list of participants, unlike the stateless project
 * variant.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@IgnoreTrackingInApiFlagTest
@ApiSerializable
data class DevConfigurationAccessTypeDTOIn_Private(
    val participants: List<DevConfigurationParticipantDTOIn>
) : DevConfigurationAccessTypeDTOIn
