/*
 * Inline timestamp element: a Long value with an optional style and format, plus a strikethrough
 * flag.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MessageTimestamp(val ts: Long, val style: MessageStyle?, val format: MessageTimestampFormat?, val strikethrough: Boolean) : MessageInlineElement
