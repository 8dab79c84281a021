package circlet.m2.channel.reading

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.FilteredMessageListProvider
import circlet.m2.channel.M2MessageListReadonlyVm
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property

/**
 * How many messages of a list the current user has not read yet.
 */
interface ReadingStrategy {
    /** Null while unknown. */
    val unreadCount: Property<Int?>
}

/**
 * The reading of a list that shows only some of a channel's messages: the unread ones are those of the list, as
 * its [provider] counts them.
 */
class FilteredReadingStrategy(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val contactProp: Property<ChatContactRecord>,
    messages: M2MessageListReadonlyVm,
    provider: FilteredMessageListProvider
) : ReadingStrategy, Lifetimed {
    override val unreadCount: Property<Int?> = provider.totalUnreadCount(lifetime, messages)
}
