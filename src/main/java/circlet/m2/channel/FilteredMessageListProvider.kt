/*
 * Extends the message list provider with unread and total message counts for a filtered list. By
 * default it builds a filtered reading strategy that is handed this provider.
 */
package circlet.m2.channel

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.reading.FilteredReadingStrategy
import circlet.m2.channel.reading.ReadingStrategy
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property

interface FilteredMessageListProvider : M2MessageListProvider {
    override fun readingStrategy(lifetime: Lifetime, client: KCircletClient, meId: String, arenaContacts: ClientArena, contactProp: Property<ChatContactRecord>, messages: M2MessageListReadonlyVm, isSubscribed: Boolean): ReadingStrategy? {
        // An unsubscribed list gets no reading strategy, so callers receive null.
        return if (!isSubscribed) null else
            FilteredReadingStrategy(lifetime, client, contactProp, messages, this)
    }

    /**
     * Each implementer must supply this count, which may be null.
     */
    fun totalUnreadCount(lifetime: Lifetime, messages: M2MessageListReadonlyVm): Property<Int?>

    val totalMessages: Property<Int?>
}
