/*
 * A stateless singleton variant of the access info, the counterpart of the HasAccess object.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
object DevConfigurationParticipantAccessInfoDTO_HasNotAccess : DevConfigurationParticipantAccessInfoDTO
