package circlet.m2.contacts.gotoEverything

import circlet.client.api.ChannelTypeThread
import circlet.client.api.ContactInfoContext
import circlet.client.api.chat.ChatContactRecord
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.providers.gotoItemDefaultComparator
import runtime.matchers.PatternMatcher

/**
 * How well the name of [contact] matches: for an empty pattern, or a name that matches, the match
 * with the flags [serverMatch] of how the server matched it; 0 when a pattern does not match.
 */
fun textMatch(contact: ChatContactRecord, context: ContactInfoContext, matcher: PatternMatcher, serverMatch: Int): Int {
    val match = matcher.matchResult(contact.details.name(context))
    return if (matcher.isEmpty() || match > 0) match or serverMatch else 0
}

/**
 * Whether a recent chat is listed: not archived, with unread messages when only those are asked
 * for (a typed [query] finds read ones too), and no thread when something is shared into it.
 */
fun ChatContactRecord.recentChannelVisible(unreadOnly: Boolean, query: String, inShareContext: Boolean): Boolean =
    !archived && chatArchived != true &&
        (!unreadOnly || query.isNotEmpty() || unreadStatus.unread) &&
        (!inShareContext || channelType != ChannelTypeThread().prefix())

/**
 * Recent chats as the server lists them, those with unread messages first.
 */
val defaultComparator: Comparator<GotoItem> = compareByDescending { it.isHighlighted }

/**
 * Chats found for a typed pattern: the heaviest first.
 */
val weightedChannelComparator: Comparator<GotoItem> = gotoItemDefaultComparator

/**
 * Chats in the order of the chat list: pinned first, then those not archived, then the latest
 * last message first.
 */
internal val chatListComparator: Comparator<ChatContactRecord> =
    compareBy<ChatContactRecord> { if (it.pinned) 0 else 1 }
        .thenBy { if (it.chatArchived == true) 1 else 0 }
        .thenByDescending { it.lastMessage?.time ?: -1L }
