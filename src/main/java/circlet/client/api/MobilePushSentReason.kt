/*
 * Lists why a mobile push was sent and turns each reason into readable text. The text is refined
 * by the message text, the channel type and, when given, the display context.
 */
package circlet.client.api

import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord

import platform.db.annotations.OrderedEnum

/**
 * orderNumber equals each constant's ordinal minus one, so Unspecified is -1 and RemindMe is 9.
 */
enum class MobilePushSentReason(override val orderNumber: Int) : OrderedEnum {
    Unspecified(-1),
    MentionedDirectly(0),
    MentionedInUnsubscribedChannel(1),
    MentionedByHereOrChannel(2),
    NotifyAboutAllMessages(3),
    KeywordMatched(4),
    ForcedPush(5),
    Diagnostics(6),
    NotifyAboutAllMessagesInGroup(7),
    MentionedIndirectly(8),
    RemindMe(9);

    //todo: use language constants
    fun displayName(message: ChannelItemRecord?, channel: ChatContactRecord?, context: ContactInfoContext?) : String = when (this) {
        Unspecified -> "Not specified"
        MentionedDirectly -> "Mentioned directly"
        MentionedInUnsubscribedChannel -> "Mentioned in channel you don't subscribed to"
        MentionedByHereOrChannel -> when {
            // @here is checked before @channel, so text containing both reads "Mentioned with
            // @here"; a null message or text gets the generic wording.
            message?.text?.contains("@here") == true -> "Mentioned with @here"
            message?.text?.contains("@channel") == true -> "Mentioned with @channel"
            else-> "Mentioned by @here and @channel"
        }

        MentionedIndirectly -> when {
            channel?.channelType == "issue" -> "Issue assigned to you"
            else -> "Mentioned indirectly"
        }
        NotifyAboutAllMessages -> when {
            // The channel name is rendered only when both channel and context are present; missing
            // either gives the generic text.
            channel == null || context == null -> "Notifications enabled for this channel"
            else -> "Notifications enabled for ${channel.details.nameForPageTitle(context)}"
        }

        // Branches run in order: a shared channel with Default details and private access reads
        // Private Channels, any other shared channel reads Public Channels, and a null channel
        // reaches the fallback.
        NotifyAboutAllMessagesInGroup -> "Notifications enabled by default for " + when {
            channel?.channelType == ChannelTypeP2P().prefix() -> "Direct Messages"
            channel?.channelType == ChannelTypeShared().prefix() && (channel.details as? ChatContactDetails.Default)?.access == M2.Access.Private -> "Private Channels"
            channel?.channelType == ChannelTypeShared().prefix() -> "Public Channels"
            channel?.channelType == ChannelTypeCodeReview().prefix() -> "code reviews"
            channel?.channelType == ChannelTypeConversation().prefix() -> "conversations"
            else -> "this type of chats"
        }

        KeywordMatched -> "You subscribed to the keyword"
        ForcedPush -> "The sender forced a notification"
        Diagnostics -> "Test notification"
        RemindMe -> "Reminder"
    }
}
