/*
 * Tag element with text and an optional style, usable as an accessory and inline.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MessageTag(val text: String, val style: MessageStyle?) : MessageAccessoryElement, MessageInlineElement
