package circlet.m2.channel.drafts

import circlet.client.api.Attachment
import circlet.client.api.EntityMention
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessagesRangePosition
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.M2ChannelMode
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.ChannelVisibility
import circlet.m2.channel.ChatMessagesContainer
import circlet.m2.channel.LoadingState
import circlet.m2.channel.M2MessageList
import circlet.m2.channel.M2MessageListInitializer
import circlet.m2.channel.M2MessageListProvider
import circlet.m2.channel.M2MessageListReadonlyVm
import circlet.m2.channel.M2MessageListVm
import circlet.m2.contacts.drafts.NewChannelContact
import circlet.m2.permissions.ChatPermissionsLiveSupport
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMap
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.mutableProperty
import runtime.reactive.property

/**
 * The message list of a chat that has no channel yet, with the contact and permissions it opens with: the list is
 * empty, and nothing can be sent to it until the server has made its channel.
 */
fun createNewChannelMessageList(
    lifetime: Lifetime,
    client: KCircletClient,
    me: Ref<TD_MemberProfile>,
    mode: M2ChannelMode,
    contact: NewChannelContact,
    messagesStorage: ChatMessagesContainer,
    workspace: Workspace,
    visibility: ChannelVisibility,
    messageListProvider: M2MessageListProvider?,
    featureFlags: FeatureFlagsProvider
): Triple<Property<M2MessageListVm>, Property<ChatContactRecord>, ChatPermissionsLiveSupport> {
    val contactProp = property(contact.contact)
    val permissions = ChatPermissionsLiveSupport(lifetime, workspace, contactProp, visibility)
    val list = NewChannelMessageListVm(contactProp, messageListProvider ?: NoMessagesProvider)
    return Triple(property(list), contactProp, permissions)
}

private class NewChannelMessageListVm(
    override val contact: Property<ChatContactRecord>,
    override val provider: M2MessageListProvider
) : M2MessageListVm {
    private val list = mutableProperty(M2MessageList(emptyList(), hasNext = false, hasPrev = false, ready = true, serverReady = true))

    override val value: M2MessageList get() = list.value
    override val changes: Source<M2MessageList> get() = list.changes
    override val ready: Property<Boolean> = property(true)
    override val channel: Property<M2ChannelRecord?> = property(null)
    override val totalMessages: Property<Int> = property(0)
    override val loading: MutableProperty<LoadingState?> = mutableProperty(null)
    override val outsideUpdates: Source<Iterable<ObservableMap.Change<String, ChannelItemModel>>> = Source.just(emptyList())

    override suspend fun resetLimit() {}
    override suspend fun loadPrev() {}
    override suspend fun loadNext() {}
    override suspend fun executeUnderLoading(action: suspend () -> Unit) = action()
    override suspend fun reload() {}
    override fun highlight(messageId: String?) {}
    override suspend fun jumpToDate(messageDate: KotlinXDate) {}
    override suspend fun jumpTo(messagePredicate: (ChannelItemModel) -> Boolean, messageRangePosition: MessagesRangePosition) {}
    override suspend fun jumpToLatest() {}

    override fun applyProvider(provider: M2MessageListProvider, listInitializer: M2MessageListInitializer?): M2MessageListReadonlyVm =
        NewChannelMessageListVm(contact, provider)

    override suspend fun sendMessage(text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean) = noChannel()
    override suspend fun editMessage(id: String, text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean) = noChannel()
    override suspend fun deleteMessage(id: String) = noChannel()

    private fun noChannel(): Nothing = error("The chat ${contact.value.key} has no channel yet")
}

/**
 * The provider of a chat without a channel: there is nothing to load.
 */
private object NoMessagesProvider : M2MessageListProvider {
    override val providerKey: String = "new-channel"

    override fun liveMessagesView(lifetime: Lifetime, messages: ChatMessagesContainer): ObservableMap<String, ChannelItemModel> = messages.view

    override suspend fun load(channel: String, from: circlet.platform.api.KDateTime?, limit: Int, direction: circlet.client.api.LoadDirection) =
        circlet.client.api.ChatHistoryRange(emptyList(), null)

    override suspend fun range(channel: String, position: MessagesRangePosition, limit: Int) =
        circlet.client.api.ChatHistoryRange(emptyList(), null)
}
