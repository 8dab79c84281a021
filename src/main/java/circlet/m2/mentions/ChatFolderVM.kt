/*
 * Loads messages in context in batches through the caller's loadBatch, keeps them in a filterable
 * list keyed by message id, and exposes them as per-item view models in mentions. While the list
 * is built, the first message older than the workspace's search history time limit is flagged. The
 * resolved message models feed MessageTagsVM. Each list entry gets an adapter whose derived output
 * assembles a MentionFolderMessageVm from the entry's DTO, contact, tags, selection and day break.
 * ready turns true once the list total is no longer -1.
 */
package circlet.m2.mentions

import circlet.client.api.ChannelAction
import circlet.client.api.ContactInfoContext
import circlet.m2.channel.getModel
import circlet.m2.contacts.preview.ContactPreview
import circlet.m2.contacts.preview.subject
import circlet.m2.contacts2.XListItemAdapter
import circlet.m2.contacts2.mapElements
import circlet.m2.contacts2.parentContact
import circlet.m2.message.M2MessageVMBase
import circlet.m2.message.MessageTagsVM
import circlet.m2.permissions.ChannelActionStatus
import circlet.m2.permissions.ChatPermissions
import circlet.m2.threads.getThreadPreview
import circlet.platform.api.getMillis
import circlet.platform.client.circlet.platform.client.arenas.withFullResolve
import circlet.platform.client.property
import circlet.platform.client.resolve
import circlet.platform.client.xFilteredListStateOnFluxBatch
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nested
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.derived
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.map
import runtime.x.XFilteredListState
import runtime.x.transform

private const val BATCH_SIZE = 10

open class ChatFolderVM(
    override val lifetime: Lifetime,
    val workspace: Workspace,
    internal val selectedMessage: Property<String?> = property(null),
    private val batchSize: Int = BATCH_SIZE,
    internal val loadBatch: suspend (matcher: PatternMatcher, batchInfo: BatchInfo) -> Batch<MessageInContextDTO>
) : Lifetimed {
    private val client = workspace.client

    private val listState: XFilteredListState<MessageInContextDTO> = run {
        // The limit is read once, when the list is built, not tracked. With no limit the threshold
        // is 0 ms, so no message with a non-negative time is flagged.
        val timeFilter = workspace.chatVm.searchHistoryTimeLimit.value?.let { it.getMillis() } ?: 0L
        // Each batch runs inside withFullResolve, so references in the loaded DTOs can be resolved
        // later by the transform and the adapters.
        val listItems = xFilteredListStateOnFluxBatch(
            lifetime,
            client,
            batchSize,
            { dto: MessageInContextDTO -> dto.message.id }
        ) { matcher, batchInfo -> withFullResolve { loadBatch(matcher, batchInfo) } }
        listItems.transform { elements, _ ->
            val firstAfterLimit = elements.indexOfFirst { it.message.resolve().time < timeFilter }
            elements.mapIndexed { index, item -> if (index == firstAfterLimit) item.copy(firstAfterLimit = true) else item }
        }
    }

    val filter = listState.filterText

    /**
     * Resolved models of the current elements, re-mapped whenever the element list changes; they
     * are the input for message tags.
     */
    private val messages = map(listState.elements) { items ->
        items.map { it.message.resolve().getModel() }
    }

    internal val messageTags = MessageTagsVM(lifetime, workspace, null, messages)

    /**
     * A total of -1 means the list has not reported a size yet.
     */
    val ready = derived { listState.total.live != -1 }

    private inner class ChatFolderListItemAdapter(adapterLifetime: Lifetime, initialMessage: MessageInContextDTO) : XListItemAdapter<MessageInContextDTO, MessageInContextVM>(adapterLifetime) {
        internal val messageInContextDto = mutableProperty(initialMessage)

        override val inputItem: MutableProperty<MessageInContextDTO>
            get() = messageInContextDto

        internal val message = derived { messageInContextDto.live.message.property().live.getModel() }
        internal val contact = derived { messageInContextDto.live.contact.property().live }
        /**
         * Gives each thread preview built for this item its own lifetime under the adapter's
         * lifetime.
         */
        internal val threadLifetimes = SequentialLifetimes(adapterLifetime)

        /**
         * Holds the last built message view model, so a recomputation can reuse its thread preview
         * and reaction state.
         */
        internal var previousMessage: MentionFolderMessageVm? = null

        internal val newDay = derived {
            // Compares this message with the message of the previous list item to decide whether a
            // day separator is shown.
            M2MessageVMBase.newDay(true, previousItem.live?.outputItem?.live?.message?.message, message.live)
        }

        /**
         * Recomputed whenever tags, the DTO, contact, message, selection or newDay change, and
         * each run builds a new message view model.
         */
        override val outputItem: Property<MessageInContextVM> = derived {
            val tags = getLive(messageTags.messageToTags)

            val xmsg = messageInContextDto.live
            val xcontact = contact.live
            val xmessage = message.live
            val info = ContactInfoContext(workspace.client.arena, workspace.meID)

            val reactions = previousMessage?.reactionsModel?.emojiReactions?.value ?: emptyList()
            val prevThread = previousMessage?.thread

            val messageVm = MentionFolderMessageVm(
                lifetime.nested(),
                prevThread ?: getThreadPreview(xmsg.message, xcontact, threadLifetimes.next(), workspace.client, workspace.chatVm.channels.me, workspace.chatVm.channels),
                contact = xcontact,
                highlight = selectedMessage.live == xmessage.id,
                canHaveThreads = xmsg.canHaveThreads ?: false,
                channelKey = property(xcontact.key),
                workspace = workspace,
                message = xmessage,
                tags = tags[xmessage.temporaryId ?: xmessage.id] ?: emptyList(),
                reactionsInitialState = reactions,
                permissions = object : ChatPermissions {
                    // A null reaction flag counts as allowed. Child-channel actions are
                    // NotSupported unless canHaveThreads is exactly true, and every other action
                    // is Permitted.
                    override fun check(action: ChannelAction, childChannel: Boolean): ChannelActionStatus {
                        return when {
                            action == ChannelAction.AddReactions -> {
                                if (xmsg.canAddReactions != false) ChannelActionStatus.Permitted else ChannelActionStatus.PermissionDenied
                            }
                            action == ChannelAction.ViewReactions -> {
                                if (xmsg.canViewReactions != false) ChannelActionStatus.Permitted else ChannelActionStatus.PermissionDenied
                            }
                            childChannel && xmsg.canHaveThreads != true -> {
                                ChannelActionStatus.NotSupported
                            }
                            else -> {
                                ChannelActionStatus.Permitted
                            }
                        }
                    }
                },
                newDay = newDay.live
            ).also {
                // Stored before the next recomputation reads it for thread and reaction reuse.
                previousMessage = it
            }
            MessageInContextVM(messageVm, xcontact, xmsg.firstAfterLimit, xcontact.subject(workspace.meID),
                ContactPreview.fromContactRecord(xcontact.parentContact?.resolve() ?: xcontact, info, false).firstLine
            )
        }
    }

    /**
     * Items are keyed by message id, the same key the underlying batched list uses.
     */
    val mentions: XFilteredListState<MessageInContextVM> = mapElements(listState, { dto: MessageInContextDTO -> dto.message.id }) { ChatFolderListItemAdapter(this.lifetime, it) }
}
