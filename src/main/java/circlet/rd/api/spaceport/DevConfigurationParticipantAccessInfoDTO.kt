/*
 * A sealed interface, so its variants are the three access info types in this package.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
sealed interface DevConfigurationParticipantAccessInfoDTO
