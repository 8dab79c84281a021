/*
 * Serializable pair of a command's name and its description.
 */
package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CommandDetail(
    val name : String,
    val description : String
)
