/*
 * Declares the serializable attachment interface. asText() returns null unless an implementation
 * overrides it.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable
import platform.common.GeneratePublicJsonifyFunction

@ApiSerializable
@GeneratePublicJsonifyFunction
interface Attachment : LinkIdentity {
    fun asText(): String? = null
}
