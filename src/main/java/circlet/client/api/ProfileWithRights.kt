/*
 * Pairs a profile identifier string with a list of right strings.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProfileWithRights(
    val profile: String,
    val rights: List<String>
)
