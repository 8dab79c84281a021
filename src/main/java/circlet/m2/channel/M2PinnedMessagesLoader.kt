package circlet.m2.channel

import circlet.client.api.ChannelIdentifier
import circlet.client.api.ChannelPinnedMessages
import circlet.client.api.M2ChannelRecord
import circlet.client.api.impl.m2
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.circlet.platform.client.arenas.withFullResolve
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.RpcException
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * The pinned messages of [channel], loaded from the server when made and again after each pin or unpin here;
 * [ready] turns true once a load has ended, [messages] stays null when it failed.
 */
class M2PinnedMessagesLoader(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val channel: Ref<M2ChannelRecord>
) : Lifetimed {
    private val _messages: MutableProperty<ChannelPinnedMessages?> = mutableProperty(null)
    private val _ready: MutableProperty<Boolean> = mutableProperty(false)

    val messages: Property<ChannelPinnedMessages?> get() = _messages
    val ready: Property<Boolean> get() = _ready

    init {
        launch(lifetime, ui) { load() }
    }

    suspend fun pin(message: ChannelItemModel) {
        client.api.m2().pinMessage(ChannelIdentifier.Id(channel.id), message.id, true)
        load()
    }

    private suspend fun load() {
        _messages.value = try {
            withFullResolve { client.api.m2().pinnedMessages(ChannelIdentifier.Id(channel.id)) }
        } catch (e: RpcException) {
            null
        }
        _ready.value = true
    }
}
