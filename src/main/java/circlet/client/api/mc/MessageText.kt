/*
 * Block element that carries text content, with an optional accessory element, style and text
 * size.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MessageText(val accessory: MessageAccessoryElement?, val style: MessageStyle?, val size: MessageTextSize?, val content: String) : MessageBlockElement
