/*
 * A sealed input interface for participants, with team and user variants.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
sealed interface DevConfigurationParticipantDTOIn
