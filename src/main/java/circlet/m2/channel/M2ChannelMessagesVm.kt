package circlet.m2.channel

import circlet.client.api.Attachment
import circlet.client.api.AttachmentInfo
import circlet.client.api.CPrincipal
import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.ChannelAction
import circlet.client.api.ChannelIdentifier
import circlet.client.api.ChatModification
import circlet.client.api.DeleteMessage
import circlet.client.api.EditMessage
import circlet.client.api.EntityMention
import circlet.client.api.M2
import circlet.client.api.NewMessage
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.impl.chatModificationsPersistence
import circlet.m2.M2ChannelMode
import circlet.m2.attachments.AttachmentUploadStatus
import circlet.m2.permissions.ChatPermissions
import circlet.platform.api.KDateTime
import circlet.platform.api.Ref
import circlet.platform.api.nowMs
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.client.circlet.platform.client.arenas.withFullResolve
import circlet.platform.client.modifications.ModificationChangeResult
import circlet.platform.client.modifications.ModificationQueue
import circlet.platform.client.modifications.ModificationReadiness
import circlet.platform.client.persistence
import circlet.platform.client.resolveOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.io.random.Random
import libraries.klogging.KLoggers
import org.joda.time.DateTime
import runtime.featureFlags.FeatureFlagsProvider
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.mutableProperty
import runtime.reactive.property.flatMap
import runtime.reactive.property.map
import runtime.reactive.view
import runtime.ui

private val log = KLoggers.logger("M2ChannelMessagesVm")

/**
 * The message list of a channel ([list]) with the writing of its messages: a new, edited or deleted message shows
 * at once, and the change goes to the server through a queue of modifications, in order. A modification whose
 * attachments are still uploading waits for them (and goes with the uploaded files); one with a failed upload is
 * not sent.
 */
class M2ChannelMessagesVm private constructor(
    override val lifetime: Lifetime,
    private val list: M2ChannelMessagesReadonlyVm,
    private val client: KCircletClient,
    private val messages: ChatMessagesContainer,
    private val me: Ref<TD_MemberProfile>,
    private val permissions: ChatPermissions,
    private val queue: ModificationQueue<ChatModification>
) : M2MessageListVm, M2MessageListReadonlyVm by list, Lifetimed {

    override val ready: Property<Boolean> = map(list) { it.ready }

    /** The modifications that wait for their attachments to upload. */
    private val waiting: MutableProperty<List<ChatModification>> = mutableProperty(emptyList())

    /** Fires when the upload of an attachment of a waiting modification changes. */
    private val stateChanged: Signal<Unit> = Signal.create()

    init {
        // Each waiting modification's upload statuses are watched. A status change fires
        // stateChanged, which runs sendReady again, so a modification goes out once its uploads
        // finish.
        val statuses: Property<List<Property<AttachmentUploadStatus>>> = map(waiting, M2ChannelMessagesVmCompanionCreateStatusesClosure)
        statuses.view(lifetime, M2ChannelMessagesVmCompanionCreateClosure2(statuses, stateChanged))
        stateChanged.forEach(lifetime) { sendReady() }

        // A delivered message takes the place of its temporary copy in the modifications not sent yet.
        messages.view.batchChange.forEach(lifetime) { changes ->
            changes.mapNotNull { it.newValue }.filter { !it.isTemporary && it.temporaryId != null }.forEach { record ->
                queue.changeAll(M2ChannelMessagesVmClosure1x1x1(record))
                // Waiting modifications get the same change as the queued ones, so those not yet
                // queued also follow the delivered message. One the change leaves unchanged is
                // kept as it was.
                waiting.value = waiting.value.map { m -> (M2ChannelMessagesVmClosure1x1x1(record)(m) as? ModificationChangeResult.Changed)?.value ?: m }
            }
        }
    }

    override suspend fun sendMessage(text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean) {
        // The permission is checked before the copy is shown, so a refused send leaves nothing in
        // the list.
        requireSendPermission()
        // The random id is both the id and the temporaryId of the copy shown at once. It goes with
        // NewMessage so that the delivered message can replace the copy.
        val temporaryId = Random.nextString(TEMPORARY_ID_LENGTH)
        messages.applyOptimisticUpdate(
            ChannelItemModel(
                temporaryId, temporaryId, messages.channelId, text, null, myPrincipal(), KDateTime(DateTime(nowMs).toString()), nowMs,
                attachments.map { AttachmentInfo(it) }, mentions, null, pending, null, emptyList()
            )
        )
        enqueue(NewMessage(text, temporaryId, attachments, pending, mentions))
    }

    override suspend fun editMessage(id: String, text: String, attachments: List<Attachment>, mentions: List<EntityMention>, pending: Boolean) {
        requireSendPermission()
        // A message found in neither list shows no change, but the edit is still queued.
        currentModel(id)?.let { old ->
            messages.applyOptimisticUpdate(
                ChannelItemModel(
                    old.id, old.temporaryId, old.channelId, text, old.details, old.author, old.created, old.time,
                    attachments.map { AttachmentInfo(it) }, mentions, old.projectedItem, pending, old.importerAppId, old.suggestedParticipants,
                    old.thread, old.pinned, old.reactions
                )
            )
        }
        enqueue(EditMessage(text, id, attachments, pending, mentions))
    }

    override suspend fun deleteMessage(id: String) {
        // Unlike sending and editing, deleting checks no permission and changes nothing in the
        // shown list here.
        enqueue(DeleteMessage(id))
    }

    // The shown list is searched first, then the container.
    private fun currentModel(id: String): ChannelItemModel? =
        list.value.values.firstOrNull { it.id == id } ?: messages.view.values.firstOrNull { it.id == id }

    private fun enqueue(modification: ChatModification) {
        // Every modification passes through waiting, even one without attachments. This keeps it
        // behind any earlier one whose uploads are still running.
        waiting.value = waiting.value + modification
        sendReady()
    }

    /**
     * Hands the waiting modifications on to the queue, in order, up to the first one that still waits for its
     * attachments; those with a failed upload stay behind, unsent, and hold up none after them.
     */
    private fun sendReady() {
        val waits = waiting.value
        // takeWhile stops at the first modification still loading, so none behind it is sent
        // before it. Example: [Ready, Failed, Loading, Ready] gives head [Ready, Failed], sendable
        // [Ready] and failed [Failed].
        val head = waits.takeWhile { M2ChannelMessagesVmCompanionCreateMqFixtureClosure(it) != ModificationReadiness.Loading }
        val (sendable, failed) = head.partition { M2ChannelMessagesVmCompanionCreateMqFixtureClosure(it) == ModificationReadiness.Ready }
        // When nothing can be sent, waiting is left untouched.
        if (sendable.isEmpty()) return
        // Failed ones stay at the front, unsent, while everything behind head waits on. In the
        // example, waiting becomes [Failed, Loading, Ready]. A failed one never stops takeWhile,
        // so it blocks nothing after it.
        waiting.value = failed + waits.drop(head.size)
        // Waiting is cut before queueing, so each modification is handed on once. Its loading
        // attachments are swapped for the uploaded ones only now, at sending.
        sendable.forEach { queue.add(it.withUploadedAttachments()) }
    }

    private fun requireSendPermission() {
        val status = permissions.check(ChannelAction.SendMessages)
        // check throws IllegalStateException, so the caller's send or edit stops before anything
        // is shown or queued.
        check(status.permitted) { "Sending messages to ${contact.value.key} is not permitted: $status" }
    }

    private fun myPrincipal(): CPrincipal {
        // A profile that does not resolve gives an empty author name on the copy shown at once.
        val name = me.resolveOrNull()?.let { "${it.name.firstName} ${it.name.lastName}" } ?: ""
        return CPrincipal(name, CUserPrincipalDetails(me))
    }

    companion object {
        private const val TEMPORARY_ID_LENGTH = 16

        /**
         * The message list of [messages]' channel, opened as [messageListInitializer] tells, with its queue of
         * modifications to [m2]: one kept in the client's persistence, so that unsent messages outlive the
         * view (and are sent when it opens again); or, when that queue cannot be restored, one kept in memory.
         */
        suspend fun create(
            lifetime: Lifetime,
            client: KCircletClient,
            messages: ChatMessagesContainer,
            mode: M2ChannelMode,
            me: Ref<TD_MemberProfile>,
            provider: M2MessageListProvider,
            messageListInitializer: M2MessageListInitializer,
            permissions: ChatPermissions,
            m2: M2,
            featureFlags: FeatureFlagsProvider,
            contact: Property<ChatContactRecord>,
            contacts: ClientArena?
        ): M2ChannelMessagesVm {
            // The wrapper lets flatMap run within this lifetime.
            val scope = object : Lifetimed { override val lifetime: Lifetime = lifetime }
            val channel = scope.flatMap(messages.ready, M2ChannelMessagesVmCompanionCreateChannelClosure(contact, client))
            val list = M2ChannelMessagesReadonlyVm(lifetime, mode, messages, contact, channel, provider, messageListInitializer, null)
            // trySend right after creation sends the modifications restored from persistence,
            // without waiting for a new one.
            val queue = createQueueOrDefault(lifetime, client, messages, m2, contact.value.channelId).also { it.trySend() }
            return M2ChannelMessagesVm(lifetime, list, client, messages, me, permissions, queue)
        }

        private suspend fun createQueueOrDefault(
            lifetime: Lifetime,
            client: KCircletClient,
            messages: ChatMessagesContainer,
            m2: M2,
            channelId: String?
        ): ModificationQueue<ChatModification> {
            val id = channelId ?: ""
            return try {
                ModificationQueue.createWithTimeout(
                    lifetime,
                    M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure,
                    chatModificationsPersistence(client, client.persistence("chat-modifications", id)),
                    initializer = M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure2(messages, m2, id)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The fallback queue has no persistence, so the unsent modifications kept before
                // are not sent, and new ones do not outlive the view.
                log.warn("Cannot restore the unsent messages of channel $id: ${e.message}")
                ModificationQueue.createWithTimeout(
                    lifetime,
                    M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure3,
                    null,
                    initializer = M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure5(messages, m2, id)
                )
            }
        }

        /**
         * Sends [modifications] of [channelId]'s messages to the server; the messages it gives back replace their
         * temporary copies in [messages], on the UI thread, as the views of the messages are the UI's.
         */
        suspend fun send(messages: ChatMessagesContainer, m2: M2, channelId: String, modifications: List<ChatModification>) {
            val sent = withFullResolve { m2.sendMessages(ChannelIdentifier.Id(channelId), modifications) }
            // Records that do not resolve are skipped.
            withContext(ui) { sent.mapNotNull { it.resolveOrNull() }.forEach { messages.applyOptimisticUpdate(messages.model(it)) } }
        }
    }
}
