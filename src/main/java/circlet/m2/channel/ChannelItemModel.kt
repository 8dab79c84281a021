/*
 * Extension helpers that turn a ChannelItemModel into expand and collapse actions, references,
 * message summaries, chat locations and snapshots. The expand and collapse callbacks read the
 * expanded property through the tracking context, so they follow its changes. Building a reference
 * or a location needs a delivered message with a channel id, and it throws otherwise.
 */
package circlet.m2.channel

import circlet.client.api.Attachment
import circlet.client.api.ChannelItemRecord
import circlet.client.api.ChannelItemSnapshot
import circlet.client.api.ChannelLocation
import circlet.client.api.ChatArena
import circlet.client.api.ChatMessageIdentifier
import circlet.client.api.ChatsLocation
import circlet.client.api.FileAttachment
import circlet.client.api.ImageAttachment
import circlet.client.api.MessageInfo
import circlet.client.api.VideoAttachment
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.summarizePreview
import circlet.m2.contacts.type.threadChatKey
import circlet.m2.contacts2.optimisticThread
import circlet.m2.threads.M2ThreadPreviewVm
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.api.id
import circlet.platform.api.toRef
import circlet.platform.client.KCircletClient
import runtime.reactive.XTrackable

/**
 * A null result means there is nothing to expand; otherwise the returned action sets the state to
 * Expanded.
 */
val ChannelItemModel.expandCallback: (XTrackable) -> (() -> Unit)?
    get() = { ctx -> when (ctx.getLive(expanded)) {
        ExpandState.Expanded -> null
        else -> { -> expanded.value = ExpandState.Expanded }
    } }

/**
 * Initial counts as collapsed, so an item offers no collapse action until it has been expanded.
 */
val ChannelItemModel.collapseCallback: (XTrackable) -> (() -> Unit)?
    get() = { ctx -> when (ctx.getLive(expanded)) {
        ExpandState.Collapsed, ExpandState.Initial -> null
        else -> { -> expanded.value = ExpandState.Collapsed }
    } }

/**
 * Throws when channelId is null, even if a thread is given. It prefers the thread's own contact
 * and otherwise builds an optimistic thread keyed by the channel id and this message id.
 */
fun ChannelItemModel.threadContact(client: KCircletClient, thread: M2ThreadPreviewVm?, contact: ChatContactRecord) =
    (channelId ?: throw IllegalArgumentException("channelId for message is null")).let { channelId ->
        thread?.contact() ?: optimisticThread(threadChatKey(channelId, id), contact.toRef(client.arena), toRef(client.arena))
    }

fun Attachment.isMediaAttachment(): Boolean =
    when(this) {
        is ImageAttachment,
        is FileAttachment,
        is VideoAttachment -> true
        else -> false
    }

val ChannelItemModel.identifier
    get() = ChatMessageIdentifier.InternalId(id)

/**
 * Attachments whose details give no text are dropped before summarizing, and a null attachment
 * list is summarized as an empty one.
 */
fun ChannelItemModel.toMessageInfo() = MessageInfo(
    id,
    text,
    time,
    author,
    (attachments ?: emptyList()).mapNotNull { it.details?.asText() }.summarizePreview()
)

fun ChannelItemModel.toRef(resolver: RefResolver): Ref<ChannelItemRecord> {
    // A temporary message or one without a channel id makes error throw IllegalStateException
    // instead of returning a reference.
    if (isTemporary)
        error("Message record $id is temporary")
    return Ref(id, channelId?.let { ChatArena.id(it) } ?: error("Channel ID is not defined for message record ID=${id}"), resolver)
}

fun ChatsLocation.message(oldContactKey: String, message: ChannelItemModel): ChannelLocation {
    // These checks throw IllegalArgumentException first, so the later !! cannot throw a
    // NullPointerException.
    requireNotNull(message.channelId) { "channelId can not be null" }
    require(!message.isTemporary) { "message should be delivered" }
    return message(oldContactKey, message.channelId!!, message.id)
}

fun ChannelItemModel.toSnapshot(): ChannelItemSnapshot =
    ChannelItemSnapshot(
        id,
        channelId,
        text,
        details,
        author,
        created,
        time,
        attachments,
        mentions
    )
