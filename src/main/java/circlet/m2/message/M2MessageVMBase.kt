/*
 * View model for a single chat message. It works out which actions (react, edit, delete, quote,
 * reply, pin, open a thread, copy a link) are offered from the message model, the chat permissions
 * and the channel's contact info, and it carries them out through the owning channel view model.
 * Most flags are computed once at construction. Those that depend on contact info or thread
 * capability are reactive Properties mapped from channel properties. Without a channel, the
 * channel-bound flags are false and channel operations do nothing. The companion decides whether a
 * message shows its sender header and whether it starts a new day.
 */
package circlet.m2.message

import circlet.client.api.Attachment
import circlet.client.api.AttachmentInfo
import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.ChannelAction
import circlet.client.api.DetailsWithAttachments
import circlet.client.api.EntityMention
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TodoStatus
import circlet.client.api.summarizePreview
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.mc.MCMessage
import circlet.common.Mention
import circlet.common.mentions.MentionData
import circlet.completion.mentions.mentionData
import circlet.m2.EmojiReactionVM
import circlet.m2.M2MessageEditingVm
import circlet.m2.M2MessageVm
import circlet.m2.M2QuotedMessage
import circlet.m2.ReactionsVM
import circlet.m2.getMessageContentAwareLink
import circlet.m2.getMessageContentAwareLocation
import circlet.m2.isAuthoredByUser
import circlet.m2.suggestedMemberDetails
import circlet.m2.channel.ChannelItemModel
import circlet.m2.channel.ChatScrollableMode
import circlet.m2.channel.M2ChannelVm
import circlet.m2.channel.ScrollModeChangeReason
import circlet.m2.headers.new_.hasPinnedMessagesOrDefault
import circlet.m2.permissions.ChatPermissions
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.getNowMs
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.platform.client.resolveOrNull
import circlet.todo.TodoListVm
import circlet.workspaces.Workspace
import kotlin.math.abs
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import runtime.date.formatDate
import runtime.markAsLazy
import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.XTrackable
import runtime.reactive.awaitNotNull
import runtime.reactive.getOrNull
import runtime.reactive.live
import runtime.reactive.property.map
import runtime.routing.Location

/**
 * Subclasses override the hooks postpone, failed, getThreadController_2, editingController,
 * sendNow and reschedule. The base versions return null or false, or throw.
 */
open class M2MessageVMBase(
    override val lifetime: LifetimeSource,
    private val channel: M2ChannelVm?,
    val channelKey: Property<String>,
    val workspace: Workspace,
    val message: ChannelItemModel,
    val highlight: Boolean,
    val inThread: Boolean,
    val isThreadHead: Boolean,
    val tags: List<MessageTag>,
    val showSender: Boolean,
    val canHaveThreads: Property<Boolean>?,
    reactionsInitialState: List<EmojiReactionVM>,
    val permissions: ChatPermissions?,
    val newDay: Boolean,
) : Lifetimed {

    open val channelVm: M2ChannelVm?
        get() = channel

    /**
     * A null permissions object counts as permitted. The details must allow reactions and the
     * message must not be temporary. The value is fixed at construction.
     */
    val canAddReaction: Boolean = (permissions?.check(ChannelAction.AddReactions)?.permitted ?: true) &&
            message.details?.canAddReaction() == true &&
            !message.isTemporary

    /**
     * Built on first access by reactionsModelFactory with the initial reactions passed to the
     * constructor. Later changes to that list are not seen.
     */
    val reactionsModel: ReactionsVM by lazy { markAsLazy { reactionsModelFactory(this, reactionsInitialState) } }

    /**
     * Snapshot of the current member taken from workspace.me at construction. It is not updated
     * afterwards.
     */
    val me: Ref<TD_MemberProfile> = workspace.me.value.let { Ref<TD_MemberProfile>(it.id, it.arenaId, workspace.client.arena) }

    private val canSendMessages: Boolean = permissions?.check(ChannelAction.SendMessages)?.permitted ?: true

    /**
     * Messages imported by an app (non-null importerAppId) never count as mine, even when the
     * author id matches.
     */
    val isMine = isAuthoredByUser(message, me.id) && message.importerAppId == null
    /**
     * The Self variants consult only this message's own details.
     */
    val canEditSelf: Boolean = channel != null && canSendMessages && isMine && message.details?.canEdit() == true
    /**
     * Unlike canEditSelf, this also accepts edit rights from the projected item's details when
     * that reference resolves.
     */
    val canEdit: Boolean = channel != null && canSendMessages && isMine && (message.details?.canEdit() == true || message.projectedItem?.resolveOrNull()?.details?.canEdit() == true)
    val canDeleteSelf: Boolean = channel != null && canSendMessages && isMine && message.details?.canDelete() == true
    /**
     * Same as canEdit, but for deletion. All four flags require a channel, send permission and
     * isMine.
     */
    val canDelete: Boolean = channel != null && canSendMessages && isMine && (message.details?.canDelete() == true || message.projectedItem?.resolveOrNull()?.details?.canDelete() == true)

    val canCopyLink: Boolean = message.details?.canCopyLink() ?: false && !message.isTemporary

    val contactInfo: Property<M2ChannelContactInfo>? = channel?.contactInfo
    /**
     * Also false while contact info is null or marks the channel read-only in the client arena.
     */
    val canQuote: Property<Boolean> = map(channel?.contactInfo ?: NULL_PROPERTY) { info ->
        channel != null && canSendMessages && info != null && !info.isReadOnly(workspace.client.arena) && (message.details?.canQuote()
            ?: false)
    }

    /**
     * The contact info value is ignored. Mapping over it only ties the result to a reactive
     * source.
     */
    val canReply: Property<Boolean> = map(channel?.contactInfo ?: NULL_PROPERTY) {
        channel != null && canSendMessages && (message.details?.canReply() ?: false)
    }

    /**
     * Needs the pinned-list permission, contact info that allows pinned messages, pin-capable
     * details, and a message that is not temporary.
     */
    val canPin = map(channel?.contactInfo ?: NULL_PROPERTY) { info ->
        channel != null && (permissions?.check(ChannelAction.EditPinnedMessagesList)?.permitted ?: true) && info?.canHavePinnedMessages == true && (message.details?.canPin()
            ?: false) && !message.isTemporary
    }

    // Without a thread-capability property the value falls back to NULL_PROPERTY
    val canOpenThread: Property<Boolean> = map(canHaveThreads ?: NULL_PROPERTY) { canHaveThreads ->
        !inThread &&
                (permissions?.check(ChannelAction.SendMessages, true)?.supported ?: true) &&
                message.details?.canStartThread() == true && canHaveThreads == true && !message.isTemporary
    }

    /**
     * Only canOpenThread is reactive here. The other terms are fixed construction-time booleans.
     */
    val hasActionsPopup: Property<Boolean> = map(canOpenThread) { canOpenThread ->
        canOpenThread || canAddReaction || canEdit || canDelete || canCopyLink
    }

    /**
     * Re-evaluates whenever canHaveThreads changes, because getLive tracks it. It yields the
     * subclass controller only while that property is true, and null when no property was given.
     */
    val threadController: Function1<XTrackable, MessageThreadViewModel?> = live {
        val threadController = getThreadController_2()
        if (canHaveThreads?.let { property -> getLive(property) } == true) {
            threadController
        } else {
            null
        }
    }

    /**
     * Null in the base class, so isPostponed is false unless an override supplies a time.
     */
    open val postpone: KotlinXDateTime? = null

    open val failed: Boolean
        get() {
            return false
        }

    val isPostponed: Boolean
        get() {
            return postpone != null
        }

    /**
     * A null attachment list on the model becomes an empty list.
     */
    val attachments: List<AttachmentInfo>
        get() {
            return message.attachments ?: emptyList()
        }

    val suggestedMemberDetails: DetailsWithAttachments<MCMessage>?
        get() {
            return message.suggestedMemberDetails(workspace)
        }

    val client: KCircletClient
        get() {
            return workspace.client
        }

    /**
     * Delivery is inferred solely from the message not being temporary.
     */
    val delivered: Boolean
        get() {
            return !message.isTemporary
        }

    val temporaryId: String?
        get() {
            return message.temporaryId
        }

    /**
     * Hook for subclasses. The default null makes threadController always null.
     */
    protected open fun getThreadController_2(): MessageThreadViewModel? {
        return null
    }

    /**
     * Returns without pinning when there is no channel, when the header extension reports no
     * pinned messages, or when pinnedMessages is absent. Otherwise it suspends until a controller
     * appears within this lifetime.
     */
    suspend fun pin() {
        val vm = channel ?: return
        val h = vm.header
        val p = h.ext.value.hasPinnedMessagesOrDefault
        val header = if (p) h else null
        val pinnableChannel = header?.pinnedMessages ?: return
        val pinController = pinnableChannel.awaitNotNull(lifetime)
        pinController?.pin(message)
    }

    /**
     * Tracks channelKey, so the link recomputes when the key changes. It is null whenever
     * canCopyLink is false.
     */
    fun getLink(hostUrl: String): Function1<XTrackable, String?> = live {
        if (canCopyLink) {
            getMessageContentAwareLink(getLive(channelKey), message, hostUrl, workspace.client.arena)
        } else null
    }

    /**
     * Throws IllegalArgumentException for temporary messages. It reads channelKey.value once,
     * without tracking.
     */
    fun permalink(): Location {
        require(!message.isTemporary) { "Can not take link to not delivered message" }
        return channelKey.value.getMessageContentAwareLocation(message, workspace.client.arena)
    }

    open fun editingController(): MessageEditingController? {
        return null
    }

    fun todoStatus(todoListVm: TodoListVm): TodoStatus? {
        if (message.isTemporary) return null
        val cid = message.details?.customExtId()

        return todoListVm.itemsByCategories.todoMessageIds.value[message.id]
            ?: todoListVm.itemsByCategories.todoBlogIds.value[cid]
            ?: todoListVm.itemsByCategories.todoDocumentIds.value[cid]
            ?: todoListVm.itemsByCategories.todoIssueIds.value[cid]
    }

    /**
     * Only user principals yield a mention. It is suppressed when the author is me, in a
     * one-to-one profile chat, or in a thread whose parent is such a chat.
     */
    fun authorMention(me: String): MentionData? {
        return ((message.author.details as? CUserPrincipalDetails)?.user?.takeIf {
            val recipient = channel?.contact?.value?.details
            val inP2P = if (recipient is ChatContactDetails.Profile) true
            else recipient is ChatContactDetails.Thread && recipient.parent?.resolve()?.details is ChatContactDetails.Profile
            it.id != me && !inP2P
        }?.resolve())?.mentionData()
    }

    /**
     * Does nothing when this view model has no channel.
     */
    open suspend fun deleteMessage() {
        channel?.deleteCurrentOrOriginalMessage(message.id)
    }

    open fun deleteMustBeConfirmed(): Boolean {
        return true
    }

    /**
     * Base chat messages reject this. Only overriding subclasses support it.
     */
    open suspend fun sendNow() {
        throw RuntimeException("Send now operation is not available for chat messages.")
    }

    open suspend fun reschedule(postpone: KotlinXDateTime) {
        throw RuntimeException("Reschedule operation is not available for chat messages.")
    }

    /**
     * Explicit text wins. Otherwise the message text plus its attachment summary is reduced by
     * Mention.plain.
     */
    fun mvmText(text: String? = null): String {

        return text ?: Mention.plain(content(message))
    }

    /**
     * Each line is passed through quoteNewText. When not at a line start a leading newline is
     * added. Trailing newlines are trimmed and exactly two appended, then the author mention and a
     * space follow. For "a\nb" at a line start, the result is the two transformed lines joined by
     * "\n", then "\n\n".
     */
    fun quoteTextWithMention(me: String, onLineStart: Boolean = true, text: String? = null): M2QuotedMessage {
        //TODO: how should we paste mention?
        val mvmText = mvmText(text)
        val prefix = if (!onLineStart) "\n" else ""
        val newText = mvmText
            .split('\n')
            .joinToString(separator = "\n", prefix = prefix, transform = ::quoteNewText)
            .trimEnd('\n') + "\n\n"
        val quoteAnnotation = authorMention(me)
        val quoteAnnotationText = if (quoteAnnotation != null) "${quoteAnnotation.clientView} " else ""
        return M2QuotedMessage(message.id, newText + quoteAnnotationText, quoteAnnotation)
    }

    /**
     * With blank text, only the attachment summary is used. With text present, the summary follows
     * a separator and is added only when it is non-null. For example, text "hi" with one
     * attachment summarised as "f.png" gives "hi", the separator, then "f.png".
     */
    private fun content(item: ChannelItemModel): String {
        val content = StringBuilder()
        val text = item.text
        if (text.isNotBlank()) {
            content.append(text)
        }
        item.attachments?.let { attachments ->
            if (text.isBlank()) {
                content.append(attachments.mapNotNull { it.details?.asText() }.summarizePreview())
            } else {
                attachments.mapNotNull { it.details?.asText() }.summarizePreview()?.let { summarizedAtt ->
                    content.append(" \u00b7 ${attachments.mapNotNull { it.details?.asText() }.summarizePreview()}")
                }
            }
        }
        return content.toString()
    }

    /**
     * Acts on the editing view model's message and channel, not this instance's. Empty text with
     * no attachments deletes the message, and a channel that is not loaded makes this a no-op.
     */
    open suspend fun completeEdit(editingVm: M2MessageEditingVm, newText: String, attachments: List<Attachment>, mentions: List<EntityMention>) {
        val message = editingVm.message
        val channel = editingVm.channel.value.getOrNull()
        if (newText.isBlank() && attachments.isEmpty()) {
            channel?.deleteCurrentOrOriginalMessage(message.id)
        } else {
            channel?.alterMessage(message.id, newText, attachments, mentions, message.pending)
        }
    }

    /**
     * Only an M2MessageVm has an inline thread. On expand, the channel scrolls to focus this
     * message unless the inline thread already has focus mode. A plain base instance gets only the
     * scroll change.
     */
    fun userSetInlineThreadVisible(visible: Boolean) {
        val messageVm = this as? M2MessageVm
        val inlineThreadVm = messageVm?.inlineThread
        if (visible) {
            if (inlineThreadVm?.scrollController?.mode?.value !is ChatScrollableMode.FocusMessage) {
                channelVm?.scrollController?.setMode( //not great but better
                    ChatScrollableMode.FocusMessage(message.id),
                    ScrollModeChangeReason.ExpandInlineThread
                )
            }
        }
        inlineThreadVm?.visibility?.isExpanded?.value = visible
    }

    companion object {
        /**
         * Returns true on forceShow, on the first item, or when the old view model showed its
         * sender. Otherwise any break condition shows it. For example, the same author 3 minutes
         * apart, with no threads, tags, pin or pending state, skip-capable details and the same
         * details class, stays collapsed. At 8 minutes it shows. The class comparison is reached
         * only with non-null source details, since null details yield true earlier.
         */
        fun shouldShowSender(
            old: M2MessageVMBase?,
            prev: ChannelItemModel?, sourceMessage: ChannelItemModel,
            contactInfo: M2ChannelContactInfo?,
            newDay: Boolean,
            tags: List<MessageTag>,
            highlight: Boolean = false,
            unreadMarker: Boolean = false,
            forceShow: Boolean = false
        ): Boolean {
            //todo should highlight collapse messages?
            return forceShow || (prev == null || (old?.showSender ?: false) || (
                    !(sourceMessage.details?.canSkipSender() ?: false) ||
                            !(contactInfo?.canSkipSender() ?: true) ||
                            newDay ||
                            highlight ||
                            sourceMessage.pending ||
                            sourceMessage.pinned ||
                            prev.author != sourceMessage.author ||
                            prev.thread != null ||
                            unreadMarker ||
                            sourceMessage.thread != null ||
                            (sourceMessage.isInDifferentIntervals(prev)) ||
                            tags.isNotEmpty() ||
                            (prev.details != null && (sourceMessage.details!!::class != prev.details!!::class))
                    ))
        }

        /**
         * A first item (prev null) is a new day only when start is set and its date differs from
         * today's. Otherwise the formatted dates of prev and message are compared.
         */
        fun newDay(
            start: Boolean,
            prev: ChannelItemModel?,
            message: ChannelItemModel
        ) = (prev == null && start && formatDate(message.time) != formatDate(getNowMs())) || (prev != null && formatDate(message.time) != formatDate(prev.time))

        /**
         * 7 * 60 * 1000 = 420000 ms. Gaps strictly longer than seven minutes count as different
         * intervals, whichever message is earlier.
         */
        private fun ChannelItemModel.isInDifferentIntervals(prev: ChannelItemModel): Boolean {
            return abs(time - prev.time) > 7 * 60 * 1000L
        }
    }
}
