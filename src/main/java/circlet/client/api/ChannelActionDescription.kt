/*
 * One channel action by name, with its optional global right, permission and thread flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ChannelActionDescription(
    val action: String,
    val globalRight: String?,
    val permitted: Boolean,
    val thread: Boolean = false
)
