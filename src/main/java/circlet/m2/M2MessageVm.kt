package circlet.m2

import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.Navigator
import circlet.common.mentions.MentionData
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2ChannelVm
import circlet.m2.message.M2MessageVMBase
import circlet.m2.message.MessageTag
import circlet.m2.permissions.ChatPermissions
import circlet.platform.api.RefResolver
import circlet.workspaces.Workspace
import libraries.coroutines.extra.LifetimeSource
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.routing.Location

/**
 * A message of a channel's list, with the thread shown inline under it ([inlineThread]) where the channel shows
 * threads so.
 */
open class M2MessageVm(
    lifetime: LifetimeSource,
    channel: M2ChannelVm?,
    channelKey: Property<String>,
    workspace: Workspace,
    message: ChannelItemModel,
    highlight: Boolean,
    inThread: Boolean,
    isThreadHead: Boolean,
    tags: List<MessageTag>,
    showSender: Boolean,
    canHaveThreads: Property<Boolean>?,
    reactionsInitialState: List<EmojiReactionVM>,
    permissions: ChatPermissions?,
    newDay: Boolean,
    val inlineThread: M2ChannelVm?
) : M2MessageVMBase(
    lifetime, channel, channelKey, workspace, message, highlight, inThread, isThreadHead, tags, showSender,
    canHaveThreads, reactionsInitialState, permissions, newDay
)

/**
 * The editing of [message], in the channel [channel] once it is loaded.
 */
class M2MessageEditingVm(val message: ChannelItemModel, val channel: Property<LoadingValue<M2ChannelVm>>)

/**
 * A quote of the message [messageId] to start a reply with: its [text], and the mention of its author when the
 * reply should name them.
 */
data class M2QuotedMessage(val messageId: String, val text: String, val mention: MentionData?)

/**
 * Whether [meId] wrote [message].
 */
fun isAuthoredByUser(message: ChannelItemModel, meId: String): Boolean =
    (message.author.details as? CUserPrincipalDetails)?.user?.id == meId

/**
 * The location of [message] in the chat of this contact key: the chat scrolled to the message.
 */
fun String.getMessageContentAwareLocation(message: ChannelItemModel, resolver: RefResolver): Location {
    // A message in a custom thread links to that thread's channel, not to the message. The
    // resolver resolves the ref held in details.
    val thread = message.details?.customThread(resolver)
    // A message without details, or without a custom thread, gets the message location: this
    // contact key, the message's channel id and its id.
    return if (thread != null) Navigator.im.groupChat(thread.channel.id) else Navigator.im.message(this, message.channelId, message.id)
}

/**
 * The link to [message] in the chat [channelKey] on the server [hostUrl]; null for a message not sent yet.
 */
fun getMessageContentAwareLink(channelKey: String, message: ChannelItemModel, hostUrl: String, resolver: RefResolver): String? =
    if (message.isTemporary) null else channelKey.getMessageContentAwareLocation(message, resolver).absoluteHref(hostUrl)
