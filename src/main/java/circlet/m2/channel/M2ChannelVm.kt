package circlet.m2.channel

import circlet.client.api.Attachment
import circlet.client.api.ChannelAction
import circlet.client.api.ChannelIdentifier
import circlet.client.api.EntityMention
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContactObsolete
import circlet.client.api.M2ChannelContentInfo
import circlet.client.api.M2ChannelContentThread
import circlet.client.api.M2ChannelRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.impl.m2
import circlet.m2.ChannelsVm
import circlet.m2.M2ChannelMode
import circlet.m2.PostponedChannelMessagesVm
import circlet.m2.PostponedMessagesVM
import circlet.m2.contacts2.channelContentProp
import circlet.m2.headers.new_.M2ChannelHeaderVm
import circlet.m2.message.MessageTagsVM
import circlet.m2.permissions.ChatPermissions
import circlet.m2.permissions.ChatPermissionsLiveSupport
import circlet.m2.threads.M2ChannelContentThreadVM
import circlet.m2.threads.M2ThreadPreviewVm
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map

/**
 * An open channel: its contact and record, its message list ([messages]) as [messageListHolder] gives it, what
 * the current user may do in it ([permissions]), its header, and the sending, editing and deleting of its
 * messages.
 */
class M2ChannelVm(
    val channelsVm: ChannelsVm,
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val me: Ref<TD_MemberProfile>,
    val reader: M2ReaderVm,
    val mode: M2ChannelMode,
    val scrollController: ChatScrollableController,
    val visibility: ChannelVisibility,
    /** The message being written in the channel. */
    val draft: MutableProperty<MessageDraft?>,
    val messageListHolder: M2MessageListHolder,
    val workspace: Workspace,
    val messagesContainer: ChatMessagesContainer,
    private val permissionsSupport: ChatPermissionsLiveSupport,
    private val postponedMessagesVm: PostponedMessagesVM?
) : Lifetimed {

    /** The list of messages shown; it changes when a jumper shows another list. */
    val messages: Property<M2MessageListReadonlyVm> = messageListHolder.allMessages

    /**
     * contact and channel follow whichever list is shown, so they change when a jumper swaps the
     * list.
     */
    val contact: Property<ChatContactRecord> = flatMap(messages) { it.contact }

    val channel: Property<M2ChannelRecord?> = flatMap(messages) { it.channel }

    val channelId: Property<String?> = map(contact) { it.channelId }

    /** The details of the channel's kind; a channel whose record tells none shows as obsolete. */
    val contactInfo: Property<M2ChannelContactInfo> = map(channel) { it?.contact?.ext ?: M2ChannelContactObsolete() }

    /** The content of the channel kept beside its record: an issue, a review, a thread ... */
    val contentInfo: Property<M2ChannelContentInfo?> = flatMap(channel) { record ->
        map(channelContentProp(record, lifetime, client)) { content ->
            if (content is M2ChannelContentThread) M2ChannelContentThreadVM(content, M2ThreadPreviewVm(lifetime, contact.value, channel)) else content
        }
    }

    val permissions: Property<ChatPermissions> = permissionsSupport.current

    /** Whether the current user has access to the channel of their own, beside what its parent gives. */
    val hasPrivateAccess: Property<Boolean> = map(contactInfo) { info -> !info.isReadOnly(client.arena) }

    /** Whether the contact has messages the current user has not read. */
    val hasUnread: Property<Boolean> = map(contact) { it.unreadStatus.unread }

    /**
     * The lazy values are built on first read. This way none of them gets this before the
     * constructor has set every property.
     */
    val header: M2ChannelHeaderVm by lazy { M2ChannelHeaderVm(this) }

    val rootChannelType: Property<String> by lazy { M2ChannelVmSpecialInlinedLazyVMClosure2x1(this).invoke() }

    /** The messages of the channel that wait to be sent at their time; null when the channel has none. */
    val postponedMessages: PostponedChannelMessagesVm? by lazy { M2ChannelVmSpecialInlinedLazyVMClosure3(postponedMessagesVm, this).invoke() }

    val messagesTagsVm: MessageTagsVM by lazy { M2ChannelVmSpecialInlinedLazyVMClosure4x1(this).invoke() }

    /** The record of the parent channel of a thread; null for any other channel. */
    val parentRecord: Property<M2ChannelRecord?> by lazy { M2ChannelVmSpecialInlinedLazyVMClosure5x1(this).invoke() }

    val archived: Property<Boolean> by lazy { M2ChannelVmSpecialInlinedLazyVMClosure6x1(this).invoke() }

    val deleted: Property<Boolean> by lazy { M2ChannelVmSpecialInlinedLazyVMClosure7x1(this).invoke() }

    /** Whether the channel shows the input for a new message. */
    val hasInput: Property<Boolean> by lazy { M2ChannelVmSpecialInlinedLazyVMClosure8x1(this).invoke() }

    /** Whether messages of the channel may be postponed, as its kind (or its parent's, for a thread) tells. */
    val supportPostponedMessages: Property<Boolean> = map(contactInfo, M2ChannelVmSupportPostponedMessagesClosure)

    /**
     * This is null while a read-only list is shown. Then sending, editing and deleting do nothing.
     */
    private val editableMessages: M2MessageListVm?
        get() = messages.value as? M2MessageListVm

    /**
     * Sends [text] as a new message of the channel; it shows at once under a temporary id, which the server's
     * id replaces once it is sent.
     */
    suspend fun sendMessage(text: String, attachments: List<Attachment> = emptyList(), mentions: List<EntityMention> = emptyList(), pending: Boolean = false) {
        editableMessages?.sendMessage(text, attachments, mentions, pending)
    }

    /**
     * Replaces the text, attachments and mentions of the message [id].
     */
    suspend fun alterMessage(id: String, text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean) {
        editableMessages?.editMessage(id, text, attachments, mentions, pending)
    }

    /**
     * Deletes the message [id]; a message projected into this channel is deleted where it was written.
     */
    suspend fun deleteCurrentOrOriginalMessage(id: String) {
        val list = editableMessages ?: return
        // Only the shown list is searched. An id not found there is deleted as it is.
        val message = list.value.values.firstOrNull { it.id == id }
        // A projected message is deleted through the id of the item it projects, not its own.
        list.deleteMessage(message?.projectedItem?.id ?: id)
    }

    /**
     * Answers the suggestion under [message] to invite the members it mentions who cannot see the channel: the
     * server adds them to the channel with [invite], and drops the suggestion either way.
     */
    suspend fun processMentionInvite(message: ChannelItemModel, invite: Boolean) {
        // The message's own channel id is preferred to the contact's. With neither, nothing is
        // sent.
        val channelId = message.channelId ?: channelId.value ?: return
        client.api.m2().processMentionInvite(ChannelIdentifier.Id(channelId), message.id, invite)
    }
}
