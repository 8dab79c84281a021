/*
 * A member's first and last name, as a serializable value.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TD_ProfileName(
    val firstName: String,
    val lastName: String
)
