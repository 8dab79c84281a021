package circlet.m2.channel

import circlet.client.api.ChannelItemRecord
import circlet.workspaces.Workspace
import runtime.reactive.ObservableMap
import runtime.reactive.Property
import runtime.reactive.Source

/**
 * Encapsulates persistence and observable messages of a chat channel.
 */
interface ChatMessagesContainer {
    /**
     * Indicates whether container is ready.
     */
    val ready: Property<Boolean>

    /**
     * Channel id, null until the channel is known.
     */
    val channelId: String?

    /**
     * Indicates that container has received tombstone message.
     */
    val tombstoneReceived: Source<Unit>

    /**
     * Messages keyed by id.
     */
    val view: ObservableMap<String, ChannelItemModel>

    /**
     * Container's persistence
     */
    val persistence: ChatMessagePersistence?

    /**
     * Updates data instantly, ahead of any server state refresh.
     */
    fun applyOptimisticUpdate(item: ChannelItemModel)

    /**
     * Returns wrapper for raw object
     */
    fun model(message: ChannelItemRecord): ChannelItemModel

    /**
     * Connects with arena endpoint
     */
    suspend fun ensureArenaConnected()

    /**
     * Initializes container for particular channel
     */
    suspend fun initialize(channelId: String)

    /**
     * Workspace of the chat
     */
    val workspace: Workspace
}
