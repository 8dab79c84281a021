/*
 * Supplies a channel's chat history by forwarding load and range requests to the M2 API. Each
 * request runs inside a full-resolve scope and a timing event named after the channel. The live
 * message view is the container's own map, returned unchanged without using the lifetime.
 */
package circlet.m2.channel

import circlet.client.api.ChannelIdentifier
import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.M2
import circlet.client.api.MessagesRangePosition
import circlet.platform.api.KDateTime
import circlet.platform.api.UserTiming
import circlet.platform.api.getADateTime
import circlet.platform.client.circlet.platform.client.arenas.withFullResolve
import libraries.coroutines.extra.Lifetime
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.ObservableMap

class DefaultMessageListProvider(private val m2: M2, private val featureFlags: FeatureFlagsProvider) : M2MessageListProvider {
    override val providerKey: String = "default"

    override val useMessagePersistence: Boolean = true

    override fun liveMessagesView(lifetime: Lifetime, messages: ChatMessagesContainer): ObservableMap<String, ChannelItemModel> {
        return messages.view
    }

    /**
     * The channel string is wrapped as an identifier, and a null start time passes on as null; the
     * timing event is named load2_ followed by the channel.
     */
    override suspend fun load(channel: String, from: KDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange = withFullResolve {
        UserTiming.event("load2_$channel") {
            m2.load3(ChannelIdentifier.Id(channel), from?.getADateTime(), limit, direction)
        }
    }

    /**
     * The timing event here is named range_ followed by the channel.
     */
    override suspend fun range(channel: String, position: MessagesRangePosition, limit: Int): ChatHistoryRange = withFullResolve {
        UserTiming.event("range_$channel") {
            m2.range2(ChannelIdentifier.Id(channel), position, limit)
        }
    }
}
