package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The messages pinned in a channel, in the order they are shown.
 */
@ApiSerializable
data class ChannelPinnedMessages(val messages: List<Ref<ChannelItemRecord>>)
