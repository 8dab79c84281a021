package circlet.m2.headers.new_

import circlet.client.api.M2ChannelContentInfo
import circlet.m2.channel.M2ChannelVm
import circlet.m2.channel.M2PinnedMessagesLoader
import circlet.platform.api.toRef
import circlet.platform.extensions.ExtensionPoint
import circlet.platform.extensions.ExtensionsContainer
import circlet.platform.extensions.loadExtensions
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property
import runtime.reactive.property.map

/**
 * What the header of a channel of one kind shows besides the name: the members counter, the channel info popup,
 * the pinned messages.
 */
interface ChannelHeaderVMExt {
    /**
     * Defaults to true, as hasPinnedMessagesOrDefault also does for a channel with no extension.
     */
    @Deprecated("Ask the channel's permissions whether it has pinned messages")
    val hasPinnedMessages: Boolean
        get() = true

    /**
     * Off unless a kind shows the counter.
     */
    @Deprecated("Ask the channel's permissions whether it shows its participants")
    val showMembersCounter: Boolean
        get() = false

    /**
     * A constant false unless a kind has the popup.
     */
    val hasChannelInfoPopup: Property<Boolean>
        get() = property(false)
}

/**
 * Whether the header shows pinned messages; a channel whose kind has no header extension does.
 */
@Suppress("DEPRECATION")
val ChannelHeaderVMExt?.hasPinnedMessagesOrDefault: Boolean
    get() = this?.hasPinnedMessages ?: true

/**
 * What a header extension is made from: the lifetime of the header and the content of the channel.
 */
class ChannelHeaderVMExtContext(override val lifetime: Lifetime, val content: Property<M2ChannelContentInfo?>) : Lifetimed

/**
 * The header extension of the channels whose type has the prefix [channelTypePrefix].
 */
class ChannelHeaderVMExtFactory(val channelTypePrefix: String, val create: (ChannelHeaderVMExtContext) -> ChannelHeaderVMExt)

/**
 * The factories are looked up by their channel type prefix each time the contact of a header
 * changes.
 */
val channelHeaderViewModelEP: ExtensionPoint<ChannelHeaderVMExtFactory> by ExtensionsContainer.createEP("Chat.Channel.Header")

/**
 * Wraps the prefix and the constructor into one factory.
 */
fun ExtensionPoint<ChannelHeaderVMExtFactory>.register(channelTypePrefix: String, create: (ChannelHeaderVMExtContext) -> ChannelHeaderVMExt) =
    register(ChannelHeaderVMExtFactory(channelTypePrefix, create))

/**
 * The header of [channel]: the extension of its kind, by the channel type of its contact, and its pinned messages
 * where it has them.
 */
class M2ChannelHeaderVm(private val channel: M2ChannelVm) : Lifetimed {
    /**
     * The header lives exactly as long as its channel.
     */
    override val lifetime: Lifetime get() = channel.lifetime

    /**
     * Made again whenever the contact changes. The prefix must equal the contact's channel type
     * exactly; the first such factory wins, and null when none matches.
     */
    val ext: Property<ChannelHeaderVMExt?> = map(channel.contact) { contact ->
        channelHeaderViewModelEP.loadExtensions().firstOrNull { it.channelTypePrefix == contact.channelType }
            ?.create?.invoke(ChannelHeaderVMExtContext(lifetime, channel.contentInfo))
    }

    /** The pinned messages of the channel; null until its channel is known. */
    val pinnedMessages: Property<M2PinnedMessagesLoader?> = map(channel.channel) { record ->
        record?.let { M2PinnedMessagesLoader(lifetime, channel.client, it.toRef(channel.client.arena)) }
    }
}
