package circlet.m2

import circlet.client.api.chat.PostponedChannelItem
import circlet.client.api.chat.PostponedChannelItemArena
import circlet.m2.channel.AsyncContactsResolver
import circlet.m2.channel.M2ChannelVm
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property.map

/**
 * The messages of the current user that wait to be sent at their time, from the arena of postponed messages,
 * soonest first; the arena is connected when the list is first asked for. [contacts] names the chats they go to.
 */
class PostponedMessagesVM(private val client: KCircletClient, val contacts: AsyncContactsResolver) {
    /**
     * Lazy, so the arena is looked up on the first read only. It lives for the lifetime of
     * contacts, not of any one reader.
     */
    val messages: Property<List<PostponedChannelItem>> by lazy {
        val arena = client.arena.lookupArena(PostponedChannelItemArena.prefix, trace = "PostponedMessagesVM")
        // Sorted ascending by postpone, so the soonest comes first. sortedBy is stable, so equal
        // times keep the arena's order.
        arena.recordsLive<PostponedChannelItem>(contacts.lifetime, includeArchived = false).map(contacts.lifetime) { items ->
            items.sortedBy { it.postpone }
        }
    }
}

/**
 * The postponed messages of [channel].
 */
class PostponedChannelMessagesVm(channel: M2ChannelVm, postponedMessages: PostponedMessagesVM, override val lifetime: Lifetime) : Lifetimed {
    /**
     * Filtered again whenever the list or the channel's id changes. Reading it connects the shared
     * arena.
     */
    val messages: Property<List<PostponedChannelItem>> = map(postponedMessages.messages, channel.channelId) { items, channelId ->
        items.filter { it.channelId == channelId }
    }
}
