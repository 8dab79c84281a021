/*
 * Describes a chat message, identified by its channel and message id, as the place where an unfurl
 * happens; unfurlLocation always reports CHAT_MESSAGE.
 */
package circlet.client.api.apps

import circlet.client.api.ChatMessageIdentifier
import circlet.client.api.metrics.UnfurlLocation
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@HttpApiDoc("Chat message")
data class ChatMessageUnfurlContext(
    val channel : String,
    val messageId : ChatMessageIdentifier
) : ApplicationUnfurlContext {
    override fun unfurlLocation() : UnfurlLocation {
        return UnfurlLocation.CHAT_MESSAGE
    }
}
