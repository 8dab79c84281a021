package circlet.m2.channel

import circlet.client.M2Ex
import circlet.client.api.ContactInfoContext
import circlet.client.api.M2
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.impl.m2
import circlet.m2.ChannelsVm
import circlet.m2.M2ChannelMode
import circlet.m2.PostponedMessagesVM
import circlet.m2.chatContactsArena
import circlet.m2.channel.drafts.createNewChannelMessageList
import circlet.m2.contacts.drafts.NewChannelContact
import circlet.m2.contacts2.channelIdOrNull
import circlet.m2.permissions.ChatPermissionsLiveSupport
import circlet.platform.api.Ref
import circlet.platform.api.isTemporary
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.workspaces.Workspace
import libraries.klogging.KLoggers
import libraries.coroutines.extra.Lifetime
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.awaitTrue
import runtime.reactive.property

private val log = KLoggers.logger("ChannelVmBuilderImpl")

/**
 * Assembles M2ChannelVm instances for drafts and real channels, wiring scroll, visibility,
 * permissions, message list and reader view models to one shared lifetime. Every VM it builds is
 * bound to the builder's lifetime, not to a per-call one.
 */
class ChannelVmBuilderImpl(
    private val channelsVm: ChannelsVm,
    private val lifetime: Lifetime,
    private val me: Ref<TD_MemberProfile>,
    private val mode: M2ChannelMode,
    val featureFlags: FeatureFlagsProvider,
    private val m2: M2 = M2Ex(channelsVm.client.api.m2()),
    private val messageListProvider: M2MessageListProvider? = null,
    private val workspace: Workspace,
    private val postponedMessages: PostponedMessagesVM? = null
) : ChannelVmBuilder {

    // Read through channelsVm on each access, so it always reflects the client channelsVm
    // currently holds.
    private val client: KCircletClient
        get() = channelsVm.client

    // Wraps a plain contact record into a NewChannelContact, using a fresh contacts arena and a
    // context keyed by the current member, and then takes the NewChannelContact draft path.
    override suspend fun createDraftVM(contact: ChatContactRecord): M2ChannelVm {
        val context = ContactInfoContext(client.arena, me.id)
        val arena = client.chatContactsArena(me.id, "createDraft")
        val newContact = NewChannelContact(contact, context, arena, null)
        return createDraftVM(newContact)
    }

    // Draft channels have no channel id yet, so their message storage is looked up with a null
    // channelId and the scroll controller always starts at the bottom.
    override suspend fun createDraftVM(contact: NewChannelContact): M2ChannelVm {
        val scroll = ChatScrollableController(
            lifetime = lifetime,
            mode = ChatScrollableMode.ScrollToBottom,
            contactRd = contact.contact
        )
        val visibility = ChannelVisibility(lifetime)
        val messagesStorage =
            channelsVm.allMessagesContainers.lookup(lifetime = lifetime, channelId = null)

        // The helper returns the message list, the contact property and the permissions together,
        // so that all three share the same visibility and storage.
        val (allMessages, contactProp, permissions) = createNewChannelMessageList(
            lifetime,
            client,
            me,
            mode,
            contact,
            messagesStorage,
            workspace,
            visibility,
            messageListProvider,
            channelsVm.featureFlags
        )
        val messageListHolder = M2MessageListHolderImpl(scroll, allMessages, lifetime, null)
        val contacts = client.chatContactsArena(me.id, "M2Reader")
        val readerVM = M2ReaderVm.create(
            lifetime,
            me,
            client,
            scroll,
            visibility,
            contacts,
            contactProp,
            messageListHolder
        )

        // Suspends until permissions report ready, so the returned VM never exposes unloaded
        // permissions; the draft container is fetched only after that.
        permissions.ready.awaitTrue(lifetime)
        val container = channelsVm.draft(lifetime = lifetime, contact = contact.contact)

        return M2ChannelVm(
            channelsVm,
            lifetime,
            client,
            me,
            readerVM,
            mode,
            scroll,
            visibility,
            container,
            messageListHolder,
            workspace,
            messagesStorage,
            permissions,
            postponedMessages
        )
    }

    // Picks the initial list position from the contact and the current mode.
    override suspend fun createChannelVM(contact: ChatContactRecord): M2ChannelVm {
        return createChannelVM(contact, M2MessageListInitializer.initializerByContact(contact, mode))
    }

    // Opens the channel with its message list anchored at the given message id instead of the
    // contact-derived default.
    override suspend fun createMessageLinkVM(contact: ChatContactRecord, messageId: String): M2ChannelVm {
        return createChannelVM(contact, MessageLinkAnchor(messageId))
    }

    private suspend fun createChannelVM(
        contact: ChatContactRecord,
        messageListInitializer: M2MessageListInitializer
    ): M2ChannelVm {
        // Temporary contacts fail here with IllegalArgumentException; the storage lookup below
        // also needs a non-null channel id.
        require(!contact.isTemporary()) { "Failed requirement." }

        log.debug { "Create channel vm for ${contact.key}" }

        // make sure the contact's arena is loaded before reading from it
        client.arena.lookupArena(contact.arenaId)
        val contactRd = contact.property(client)
        // A scroll mode fixed by the channel mode takes precedence; the message-list initializer
        // only decides the starting scroll when the mode defines none.
        val scroll = mode.initialScrollMode?.let {
            ChatScrollableController(
                lifetime = lifetime,
                mode = it,
                contactRd = contact
            )
        } ?: ChatScrollableController(
            lifetime = lifetime,
            mode = messageListInitializer,
            contactRd = contact
        )
        val visibility = ChannelVisibility(lifetime)
        val permissions = ChatPermissionsLiveSupport(
            lifetime = lifetime,
            workspace = workspace,
            contact = contactRd,
            visibility = visibility
        )

        val contacts = client.chatContactsArena(me.id, "channelVmBuilder")

        // The non-null assertion throws if the contact has no channel id.
        val messagesStorage =
            channelsVm.allMessagesContainers.lookup(lifetime = lifetime, channelId = contact.channelIdOrNull!!)
        // Each tombstone reported by the storage is passed to a closure built around these
        // permissions, for as long as the lifetime lasts.
        messagesStorage.tombstoneReceived.forEach(lifetime, ChannelVmBuilderImplCreateChannelVMClosure4(permissions))

        // An injected provider wins; otherwise a default provider is built from m2 and the
        // builder's feature flags.
        val provider = messageListProvider ?: DefaultMessageListProvider(m2, featureFlags)
        val allMessages = M2ChannelMessagesVm.create(
            lifetime,
            client,
            messagesStorage,
            mode,
            me,
            provider,
            messageListInitializer,
            permissions,
            m2 = m2,
            featureFlags = channelsVm.featureFlags,
            contact = contactRd,
            contacts = contacts
        )
        // The review wrapper is used only when all three conditions hold: the contact supports
        // inline threads, the workspace flag is on at this moment, and the mode is not
        // ThreadFullScreenParent. Both values are read once here and are not observed afterwards.
        val reviewbleAllMessages = if (allMessages.contact.value.inlineThreadsSupported) {
            val useReviewMessageList = workspace.inlineThreadsFlagEnabled.value
            if (useReviewMessageList && mode !is M2ChannelMode.ThreadFullScreenParent) {
                ReviewM2MessageListVm(lifetime, allMessages, channelsVm = channelsVm)
            } else {
                allMessages
            }
        } else {
            allMessages
        }
        // The chosen list is wrapped in a property, giving the holder the same shape as the draft
        // path's list property.
        val messageListHolder =
            M2MessageListHolderImpl(scroll, property(reviewbleAllMessages), lifetime, null)
        val readerVM = M2ReaderVm.create(
            lifetime,
            me,
            client,
            scroll,
            visibility,
            contacts,
            contactRd,
            messageListHolder
        )
        // Permissions must be ready before the draft container and the VM are created, matching
        // the draft path.
        permissions.ready.awaitTrue(lifetime)
        val container = channelsVm.draft(lifetime = lifetime, contact = contact)

        // When the review wrapper is in use, it is given a back-reference to this VM right after
        // construction.
        val result = M2ChannelVm(
            channelsVm,
            lifetime,
            client,
            me,
            readerVM,
            mode,
            scroll,
            visibility,
            container,
            messageListHolder,
            workspace,
            messagesStorage,
            permissions,
            postponedMessages
        )

        (reviewbleAllMessages as? ReviewM2MessageListVm)?.channelVm?.value = result

        // Suspends until the chosen list reports ready, so callers receive a channel whose
        // messages have already loaded.
        reviewbleAllMessages.ready.awaitTrue(lifetime)

        return result
    }
}
