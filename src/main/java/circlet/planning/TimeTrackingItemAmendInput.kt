/*
 * Describes an amendment to a time tracking entry as four optional fields, each defaulting to
 * null, so any subset may be supplied.
 */
package circlet.planning

import circlet.client.api.ProfileIdentifier
import circlet.platform.api.ADuration
import circlet.platform.api.KotlinXDate
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TimeTrackingItemAmendInput(
    val user: ProfileIdentifier? = null,
    val date: KotlinXDate? = null,
    val durationToAdd: ADuration? = null,
    val description: String? = null
)
