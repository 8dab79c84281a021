package circlet.m2

import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.ChannelVmBuilderImpl
import circlet.m2.channel.ChatMessagesContainer
import circlet.m2.channel.ChatMessagesContainerImpl
import circlet.m2.channel.M2ChannelVm
import circlet.m2.channel.M2DraftsVm
import circlet.m2.channel.M2MessageListProvider
import circlet.m2.channel.MessageDraft
import circlet.platform.api.Ref
import circlet.platform.api.isTemporary
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.MutableProperty
import runtime.ui

/**
 * Opens the channels of the chat of [me]: each channel's view model, over the messages of the channel that the
 * views of one channel share ([allMessagesContainers]) and the drafts of the chats.
 */
class ChannelsVm(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val me: Ref<TD_MemberProfile>,
    val workspace: Workspace,
    val featureFlags: FeatureFlagsProvider,
    private val drafts: M2DraftsVm,
    private val postponedMessages: PostponedMessagesVM?
) : Lifetimed {

    /**
     * One container per channel, shared by every channel opened here, kept for this view model's
     * lifetime.
     */
    val allMessagesContainers: ChatMessagesContainers = ChatMessagesContainers(lifetime, workspace)

    /**
     * The view model of [contact]'s channel shown as [mode], its messages taken from [provider] (the channel's own
     * when null). A contact without a channel yet opens as a draft. A channel opened to be shown ([preload] false)
     * is visible at once.
     */
    suspend fun channel(
        lifetime: Lifetime,
        contact: ChatContactRecord?,
        mode: M2ChannelMode,
        provider: M2MessageListProvider? = null,
        preload: Boolean = false
    ): M2ChannelVm {
        // A null contact throws IllegalArgumentException with this message before any builder is
        // made.
        requireNotNull(contact) { "No contact to open a channel of" }
        val builder = ChannelVmBuilderImpl(
            this, lifetime, me, mode, featureFlags,
            messageListProvider = provider,
            workspace = workspace,
            postponedMessages = postponedMessages
        )
        // A temporary contact, or one whose channel id is null, opens as a draft; only a contact
        // with a channel id reaches createChannelVM.
        val vm = if (contact.isTemporary() || contact.channelId == null) builder.createDraftVM(contact) else builder.createChannelVM(contact)
        // A preloaded channel stays hidden until its view sets it visible; this call never sets
        // visibility back to false.
        if (!preload) vm.visibility.isVisible.value = true
        return vm
    }

    /**
     * The draft of the message being written in [contact]'s chat.
     */
    fun draft(lifetime: Lifetime, contact: ChatContactRecord): MutableProperty<MessageDraft?> = drafts.draft(lifetime, contact.key)
}

/**
 * The messages of the channels opened in the chat, one container a channel, shared by all views of the channel and
 * connected to the channel's arena. A chat without a channel yet gets a container of its own.
 */
class ChatMessagesContainers(private val lifetime: Lifetime, private val workspace: Workspace) {
    /**
     * Read and written only inside lookup, under its lock.
     */
    private val containers = HashMap<String, ChatMessagesContainer>()

    /**
     * The lifetime argument is used only for a null channel id. Shared containers live for this
     * object's lifetime, so one view closing doesn't end them for the others.
     */
    fun lookup(lifetime: Lifetime, channelId: String?): ChatMessagesContainer {
        if (channelId == null) return ChatMessagesContainerImpl(lifetime, workspace, null)
        return synchronized(containers) {
            // Made at most once per channel id. The arena connection is launched without waiting,
            // so the container returned may not be ready yet.
            containers.getOrPut(channelId) {
                ChatMessagesContainerImpl(this.lifetime, workspace, channelId).also { container ->
                    launch(this.lifetime, ui) { container.ensureArenaConnected() }
                }
            }
        }
    }
}
