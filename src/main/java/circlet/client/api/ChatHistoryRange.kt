/*
 * Serializable list of message refs, with an optional ref to the first message after the limit.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ChatHistoryRange(
    val messages: List<Ref<ChannelItemRecord>>,
    val firstAfterLimitMessage: Ref<ChannelItemRecord>?
)
