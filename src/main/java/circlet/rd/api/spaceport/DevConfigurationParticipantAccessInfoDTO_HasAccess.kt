/*
 * A stateless singleton variant of the access info; it carries no data beyond its type.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
object DevConfigurationParticipantAccessInfoDTO_HasAccess : DevConfigurationParticipantAccessInfoDTO
