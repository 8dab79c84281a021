/*
 * A sealed participant interface; the team variant shown in this package implements it.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
sealed interface DevConfigurationParticipantDTO
