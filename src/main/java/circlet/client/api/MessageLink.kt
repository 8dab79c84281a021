package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * Points at one message of a channel, e.g. the message an issue was created from.
 */
@ApiSerializable
data class MessageLink(val channelId: String, val messageId: String)
