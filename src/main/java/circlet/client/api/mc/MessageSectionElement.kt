/*
 * Marker interface for section-level message elements; it adds no members to MessageElement.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

import platform.common.GeneratePublicJsonifyFunction

@GeneratePublicJsonifyFunction
@ApiSerializable
interface MessageSectionElement : MessageElement
