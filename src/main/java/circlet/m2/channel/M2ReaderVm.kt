package circlet.m2.channel

import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.reading.ReadingStrategy
import circlet.m2.contacts2.subscribed
import circlet.platform.api.Ref
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map

/**
 * The reading of a channel by [me]: how many messages of the list shown are unread, as the list's provider counts
 * them, or as the chat's unread status tells when it counts none.
 */
class M2ReaderVm private constructor(
    override val lifetime: Lifetime,
    readingStrategy: Property<ReadingStrategy?>,
    contact: Property<ChatContactRecord>
) : Lifetimed {

    val unreadCount: Property<Int?> = flatMap(readingStrategy) { strategy ->
        strategy?.unreadCount ?: map(contact) { it.unreadStatus.counter }
    }

    companion object {
        fun create(
            lifetime: Lifetime,
            me: Ref<TD_MemberProfile>,
            client: KCircletClient,
            scroll: ChatScrollableController,
            visibility: ChannelVisibility,
            contacts: ClientArena?,
            contact: Property<ChatContactRecord>,
            messageListHolder: M2MessageListHolder
        ): M2ReaderVm {
            val scope = object : Lifetimed { override val lifetime: Lifetime = lifetime }
            val strategy = scope.map(messageListHolder.allMessages) { messages ->
                contacts?.let { arena ->
                    messages.provider.readingStrategy(lifetime, client, me.id, arena, contact, messages, contact.value.subscribed)
                }
            }
            return M2ReaderVm(lifetime, strategy, contact)
        }
    }
}
