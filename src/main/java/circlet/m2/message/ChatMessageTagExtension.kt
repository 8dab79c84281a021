package circlet.m2.message

import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.M2ChannelVm
import circlet.platform.extensions.ExtensionPoint
import circlet.platform.extensions.ExtensionsContainer
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMap
import runtime.reactive.Property
import runtime.reactive.XTrackable

/**
 * Gives the messages of a channel tags of one kind (a discussion, a suggested edit ...).
 */
interface ChatMessageTagExtension {
    /** False while the extension still loads what its tags come from. */
    val ready: Property<Boolean>

    /** The tags of [message] while the receiver's lifetime lasts. */
    fun Lifetimed.tags(message: Property<ChannelItemModel>): Property<List<MessageTag>>

    /** Told each new list of the channel's messages. */
    fun onMessagesUpdated(messages: List<ChannelItemModel>) {}

    /** Whether what [message] is tagged for is resolved. */
    fun isResolved(message: ChannelItemModel): Boolean = false
}

/**
 * What the tag extensions of a channel ([channel], null for messages shown outside a channel) are made from.
 */
class ChatChannelItemTagExtensionContext(val workspace: Workspace, val channel: M2ChannelVm?, override val lifetime: Lifetime) : Lifetimed

/**
 * The entries are factories, so a new extension is made from each context.
 */
val chatMessageTagEP: ExtensionPoint<(ChatChannelItemTagExtensionContext) -> ChatMessageTagExtension> by ExtensionsContainer.createEP("Chat.Message.Tags")

/**
 * The value of [live] for the tags view model, as tracked by the reader.
 */
internal class MessageTagsVMSpecialInlinedLiveClosure<R>(
    private val live: (XTrackable, MessageTagsVM) -> R,
    private val vm: MessageTagsVM
) : (XTrackable) -> R {
    // Passes the reader's tracking on, so the reader follows whatever live reads of the view
    // model.
    override fun invoke(source: XTrackable): R = live(source, vm)
}

/**
 * Counts the batches of changes of the tags, so that readers rerun on each.
 */
internal class MessageTagsVMUpdatedClosure1x1(private val updated: MutableProperty<Int>) : (Iterable<ObservableMap.Change<String, List<MessageTag>>>) -> Unit {
    /**
     * The changes themselves are not looked at; only that a batch came.
     */
    override fun invoke(changes: Iterable<ObservableMap.Change<String, List<MessageTag>>>) {
        // Each batch changes the value, so whatever tracks it runs again even when the tags look
        // unchanged.
        updated.value = updated.value + 1
    }
}

/**
 * The reactions to the message of [message], as the channel's permissions let them be seen.
 */
internal fun reactionsModelFactory(message: M2MessageVMBase, initialState: List<circlet.m2.EmojiReactionVM>): circlet.m2.ReactionsVM =
    circlet.m2.ReactionsVMImpl(
        message.lifetime,
        message.client,
        message.me,
        message.message.channelId,
        message.message.id,
        message.message.reactions,
        initialState,
        runtime.reactive.property(circlet.m2.extensions.ReactionsPermissions(
            message.permissions?.check(circlet.client.api.ChannelAction.ViewReactions)?.permitted ?: true
        ))
    )
