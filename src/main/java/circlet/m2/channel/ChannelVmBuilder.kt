package circlet.m2.channel

import circlet.client.api.chat.ChatContactRecord
import circlet.common.permissions.AppFeatureFlag
import circlet.m2.contacts.drafts.NewChannelContact
import runtime.reactive.Property

/**
 * Builds the view models of the channels of one chat: of a channel that exists, opened as its contact tells or at
 * a linked message, and of a chat that has no channel yet.
 */
interface ChannelVmBuilder {
    /**
     * These two overloads cover a stored contact without a channel and a new channel that isn't a
     * stored contact yet.
     */
    suspend fun createDraftVM(contact: ChatContactRecord): M2ChannelVm
    suspend fun createDraftVM(contact: NewChannelContact): M2ChannelVm
    suspend fun createChannelVM(contact: ChatContactRecord): M2ChannelVm
    /**
     * Opens the channel at messageId instead of where its contact says.
     */
    suspend fun createMessageLinkVM(contact: ChatContactRecord, messageId: String): M2ChannelVm
}

/**
 * Whether the chat of the contact shows the threads under its messages inline: the feeds of code reviews do.
 */
val ChatContactRecord.inlineThreadsSupported: Boolean
    get() = channelType == circlet.client.api.ChannelTypeCodeReview().prefix()

/**
 * Whether threads are shown inline for the current user, as their feature flags tell.
 */
val circlet.workspaces.Workspace.inlineThreadsFlagEnabled: Property<Boolean>
    get() = featureFlags.isEnabled(AppFeatureFlag.InlineThreads)
