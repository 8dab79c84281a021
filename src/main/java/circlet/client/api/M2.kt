package circlet.client.api

import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.savedMessages.SavedMessage
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions
import runtime.batch.Batch
import runtime.batch.BatchInfo

/**
 * The chat service: channels, their messages and their members.
 */
interface M2 : Api {
    /**
     * Up to [limit] messages of [channel] before or after [from] (the newest ones when from is null).
     */
    suspend fun load3(channel: ChannelIdentifier, from: KotlinXDateTime?, limit: Int, direction: LoadDirection): ChatHistoryRange

    /**
     * Up to [limit] messages of [channel] around [position].
     */
    suspend fun range2(channel: ChannelIdentifier, position: MessagesRangePosition, limit: Int): ChatHistoryRange

    /**
     * Applies the [modifications] of the messages of [channel] in their order; the messages they create or
     * change come back.
     */
    suspend fun sendMessages(channel: ChannelIdentifier, modifications: List<ChatModification>): List<Ref<ChannelItemRecord>>

    /**
     * Answers the suggestion under the message [messageId] to invite the members it mentions who cannot see
     * [channel]: with [invite] they are added to it.
     */
    suspend fun processMentionInvite(channel: ChannelIdentifier, messageId: String, invite: Boolean)

    /**
     * Gives the messages that are pinned in [channel].
     */
    suspend fun pinnedMessages(channel: ChannelIdentifier): ChannelPinnedMessages

    /**
     * Pins the message [messageId] in [channel], or unpins it when [pin] is false.
     */
    suspend fun pinMessage(channel: ChannelIdentifier, messageId: String, pin: Boolean)

    /**
     * Adds the current user's reaction [emoji] to the message [messageId] of [channel], or takes it back when it is
     * there.
     */
    suspend fun toggleReaction(channel: ChannelIdentifier, messageId: String, emoji: String)

    /**
     * The chat contacts of the current user changed since [since].
     */
    suspend fun contacts(batchInfo: BatchInfo, since: String): Batch<Ref<ChatContactRecord>>

    /**
     * The messages that mention the current user, newest first.
     */
    suspend fun mentions(batchInfo: BatchInfo): Batch<MessageWithMention>

    /**
     * The notification groups of the chat, with the channel types each covers and the member's settings of its defaults.
     */
    suspend fun notificationScheme(): ChatNotificationSchemeDTO

    /**
     * How many contacts have notification settings of their own, per notification group.
     */
    suspend fun customNotificationContactCounts(): List<ChatCustomNotificationContactCount>

    /**
     * The contacts of the notification group [groupId] that have notification settings of their own.
     */
    suspend fun customNotificationContacts(batchInfo: BatchInfo, groupId: String): Batch<ChatCustomNotificationContact>

    /**
     * Puts the notification settings of the channels [channels] back to their group's defaults.
     */
    suspend fun resetContactNotificationSettings(channels: List<String>)

    /**
     * The saved messages of the current user among the messages [messageIds].
     */
    suspend fun savedMessagesByMessageIds(messageIds: List<String>): List<Ref<SavedMessage>>

    /**
     * A message is saved by its channel id and its message id.
     */
    suspend fun addSavedMessage(channelId: String, messageId: String)

    /**
     * Takes the same pair of ids that addSavedMessage takes.
     */
    suspend fun removeSavedMessage(channelId: String, messageId: String)

    /**
     * Creates the label [name] for saved messages; [color] is a hex RGB value without "#". Gives the new label's id.
     */
    suspend fun addSavedMessageLabel(name: String, color: String?): String

    /**
     * [labelId] is the id that addSavedMessageLabel returns. The message is named by its channel
     * and message ids.
     */
    suspend fun labelSavedMessage(channelId: String, messageId: String, labelId: String)

    /**
     * Takes the same ids as labelSavedMessage, and takes the label off again.
     */
    suspend fun unlabelSavedMessage(channelId: String, messageId: String, labelId: String)

    /**
     * Tells the members of [channel] that the current user is typing.
     */
    suspend fun sendTyping(channel: String)

    /**
     * Who starts and stops typing in [channels], until [lifetime] ends.
     */
    suspend fun subscribeForTyping(lifetime: LifetimeSource, channels: List<String>): ReceiveChannel<M2Typing>

    /**
     * Who may read a channel.
     */
    enum class Access {
        // Public and Private are the only two kinds of access.
        Public,
        Private
    }

    /**
     * Each flag has its own number in the "m2" group, from 1 to 9, and all of them carry the same
     * on-premise version.
     */
    object Flags : ApiFlags("m2") {
        object ChatGroupNotifications : ApiFlag(1, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object SavedMessages : ApiFlag(2, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        /**
         * SavedMessages2 is a separate flag, number 3, not a new value of SavedMessages.
         */
        object SavedMessages2 : ApiFlag(3, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object BookmarksFiltering : ApiFlag(4, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object DropdownButton : ApiFlag(5, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        /**
         * IssueContactV3 and ReviewContactV3 are switched independently, with numbers 6 and 7.
         */
        object IssueContactV3 : ApiFlag(6, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ReviewContactV3 : ApiFlag(7, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object MentionsInPostponedMessages : ApiFlag(8, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
        object ResolvePostponedMessage : ApiFlag(9, Flags, SpaceOnPremiseVersions.obsolete_v2023_3)
    }
}
