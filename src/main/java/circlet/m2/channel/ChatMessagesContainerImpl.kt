package circlet.m2.channel

import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChatArena
import circlet.platform.api.id
import circlet.platform.client.ClientArena
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMap
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.fire
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The messages of one channel that the client has seen live: those its arena sends and those written here before
 * the server has them. A message is kept under its temporary id while it has one, so that the server's copy of a
 * message written here takes the place of the client's. A message that comes back archived is a tombstone: it
 * leaves the view.
 */
class ChatMessagesContainerImpl(
    override val lifetime: Lifetime,
    override val workspace: Workspace,
    channelId: String?
) : ChatMessagesContainer, Lifetimed {
    /**
     * Set only by initialize, for a container made before its channel existed.
     */
    override var channelId: String? = channelId
        private set

    private val messages: ObservableMutableMap<String, ChannelItemModel> = ObservableMutableMap.create(emptyMap())
    private val tombstones: Signal<Unit> = Signal.create()
    private var arena: ClientArena? = null

    override val ready: MutableProperty<Boolean> = mutableProperty(false)
    override val tombstoneReceived: Source<Unit> get() = tombstones
    override val view: ObservableMap<String, ChannelItemModel> get() = messages
    override val persistence: ChatMessagePersistence = ChatMessagePersistence(this)

    override fun applyOptimisticUpdate(item: ChannelItemModel) {
        // Keyed by the temporary id when there is one, so the server's copy replaces the local
        // message instead of being added beside it.
        messages[item.key] = item
        // Arena updates pass through here too, so they are persisted as well.
        persistence.insert(listOf(item))
    }

    override fun model(message: ChannelItemRecord): ChannelItemModel = message.getModel()

    override suspend fun ensureArenaConnected() {
        val id = channelId ?: return
        // Connects only once; a second call returns at once.
        if (arena != null) return
        val connected = workspace.client.arena.lookupArena(ChatArena.id(id), trace = "ChatMessagesContainer")
        arena = connected
        // The arena tells its updates on its own thread; the views of the messages are the UI's.
        connected.updates.forEach(lifetime) { record -> (record as? ChannelItemRecord)?.let { launch(lifetime, ui) { received(it) } } }
        // ready only ever turns true. An arena that stops being ready later leaves it true.
        connected.ready.forEach(lifetime) { if (it) ready.value = true }
    }

    override suspend fun initialize(channelId: String) {
        // Set before connecting, since ensureArenaConnected returns at once when the id is null.
        this.channelId = channelId
        ensureArenaConnected()
    }

    private fun received(record: ChannelItemRecord) {
        val item = model(record)
        // Archived records are removed, not stored. The signal fires even when the key wasn't
        // there.
        if (record.archived) {
            messages.remove(item.key)
            tombstones.fire()
        } else {
            applyOptimisticUpdate(item)
        }
    }

    /**
     * A temporary id takes precedence over the server id.
     */
    private val ChannelItemModel.key: String get() = temporaryId ?: id
}
