/*
 * An output team participant; it holds a typed team reference where the input variant holds a
 * string id.
 */
package circlet.rd.api.spaceport

import circlet.client.api.TD_Team
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class DevConfigurationParticipantDTO_Team(
    val ref: Ref<TD_Team>
) : DevConfigurationParticipantDTO
