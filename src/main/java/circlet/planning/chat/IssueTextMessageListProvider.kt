/*
 * Limits an issue channel to its text comments. It hides change notifications and can optionally
 * include the message that created the issue. The includeInitialMessage flag shapes both local
 * filtering and server calls. matches applies isIssueTextMessage to each record, and the count,
 * unread count, load and range calls send the flag to the issues API. As a result, server results
 * and the local filter agree on whether the initial message is included.
 */
package circlet.planning.chat

import circlet.client.api.ChatHistoryRange
import circlet.client.api.LoadDirection
import circlet.client.api.MessagesRangePosition
import circlet.client.api.TotalUnread
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.ChatMessagesContainer
import circlet.planning.api.impl.issues
import circlet.platform.api.KDateTime
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.getADateTime
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime

class IssueTextMessageListProvider(
    client: KCircletClient,
    val includeInitialMessage: Boolean = true,
    channelId: String,
    lifetime: Lifetime,
    messagesContainer: ChatMessagesContainer
) : BaseFilteredIssueMessagesListProvider(client, channelId, lifetime, messagesContainer) {
    /**
     * The key includes the flag, so providers that differ only in includeInitialMessage get
     * distinct keys.
     */
    override val providerKey: String = "IssueTextMessages(includeInitial=$includeInitialMessage)"

    override fun matches(record: ChannelItemModel?): Boolean {
        // A null record never matches.
        return record?.isIssueTextMessage(includeInitialMessage) == true
    }

    override suspend fun loadMessagesCount(): Int? {
        return client.api.issues().getIssueCommentsCount(channelId, includeInitialMessage)
    }

    /**
     * This uses the channelId parameter, which shadows the inherited property.
     */
    override suspend fun loadUnreadMessagesCount(channelId: String, readTime: KotlinXDateTime?): TotalUnread? {
        return client.api.issues().getUnreadIssueCommentsCount(channelId, readTime, includeInitialMessage)
    }

    override suspend fun load(channel: String, from: KDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange {
        // The starting point is converted with getADateTime. A null from stays null.
        return client.api.issues().loadIssueComments(channel, from?.getADateTime(), limit, direction, includeInitialMessage)
    }

    override suspend fun range(channel: String, position: MessagesRangePosition, limit: Int): ChatHistoryRange {
        return client.api.issues().rangeIssueComments(channel, position, limit, includeInitialMessage)
    }
}
