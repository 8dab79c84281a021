package circlet.code.review.discussions

import circlet.client.api.ChannelTypeCodeDiscussion
import circlet.client.api.M2ChannelRecord
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactDetails
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.chat.ChatContactsArena
import circlet.client.api.chat.M2UnreadStatus
import circlet.client.api.code.normalizeFilePath
import circlet.code.FileContentPath
import circlet.code.api.CodeDiscussionAnchor
import circlet.code.api.CodeDiscussionRecord
import circlet.code.api.PropagatedCodeDiscussion
import circlet.code.review.ReviewVM
import circlet.m2.ChannelsVm
import circlet.m2.M2ChannelMode
import circlet.m2.channel.M2ChannelVm
import circlet.m2.contacts2.contactOrKept
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.KCircletClient
import circlet.platform.client.property
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.resolveOrNull
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMutableMap
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.VMCtx
import runtime.reactive.derived
import runtime.reactive.lastLoadedValueOrNull
import runtime.reactive.load
import runtime.reactive.mutableProperty
import runtime.reactive.property

/**
 * A discussion of lines of a file ([propagatedDiscussion], placed on [lineNumberRange] of the file
 * as the view shows it), with the channel of its messages.
 */
interface FileLineDiscussionVM<TRange : LineRangeBase<TLine>, TLine> : FileSelectionVM<TRange, TLine> {
    /**
     * The id of the discussion record, taken once when the view model is made.
     */
    val discussionId: String
    val propagatedDiscussion: PropagatedCodeDiscussion

    /** The channel of the discussion's messages, once it is open. */
    val channel: Property<M2ChannelVm?>

    /** Whether only the first message of the discussion is shown. */
    val isCollapsed: MutableProperty<Boolean>
    val isSuggestion: Property<Boolean>
}

/**
 * The discussions and selections of a file's lines, and the discussions on one line.
 */
interface FileLinesDiscussions<TRange : LineRangeBase<TLine>, TLine> {
    /** The file's discussions that are not archived, by discussion id. */
    val discussions: Property<RefComparableMap<String, FileLineDiscussionVM<TRange, TLine>>>

    fun getDiscussionsForLine(lineNumber: TLine): FileLineDiscussionsVM<TRange, TLine>
}

private class FileLineDiscussionVMImpl<TRange : LineRangeBase<TLine>, TLine>(
    override val lifetime: Lifetime,
    override val propagatedDiscussion: PropagatedCodeDiscussion,
    override val lineNumberRange: Property<TRange>,
    override val lineNumbers: Property<LinkedHashSet<TLine>>,
    override val channel: Property<M2ChannelVm?>,
    collapsed: Boolean,
) : FileLineDiscussionVM<TRange, TLine>, Lifetimed {
    /**
     * Follows the discussion record, so isSuggestion and type change when a suggested edit is
     * added to it or removed from it.
     */
    private val record: Property<CodeDiscussionRecord> = propagatedDiscussion.discussion.property()

    override val discussionId: String = propagatedDiscussion.discussion.id
    override val isCollapsed: MutableProperty<Boolean> = mutableProperty(collapsed)
    override val isSuggestion: Property<Boolean> = derived { record.live.suggestedEdit != null }
    /**
     * A discussion always shows the code around its lines.
     */
    override val showSelectionOnly: Property<Boolean> = property(false)
    override val type: Property<CodeLineOverlayType> = derived {
        if (isSuggestion.live) CodeLineOverlayType.Suggestion else CodeLineOverlayType.Default
    }
    /**
     * Local to this view model and starts off. Only setHighlighted changes it.
     */
    override val isHighlighted: MutableProperty<Boolean> = mutableProperty(false)

    override fun setHighlighted(highlighted: Boolean) {
        isHighlighted.value = highlighted
    }
}

/**
 * The view model of [propagated], a discussion of [project] on [lineNumberRange]: its channel is
 * opened in [channels]; a discussion just created ([isNew]) starts expanded, another one collapsed
 * once it is resolved.
 */
fun <TRange : LineRangeBase<TLine>, TLine> createFileLineDiscussionVM(
    lifetime: Lifetime,
    client: KCircletClient,
    meRef: Ref<TD_MemberProfile>,
    channels: ChannelsVm,
    propagated: PropagatedCodeDiscussion,
    project: ProjectKey,
    reviewVm: ReviewVM<*>?,
    isNew: Boolean,
    lineNumberRange: Property<TRange>,
    lineNumbers: Property<LinkedHashSet<TLine>>,
): FileLineDiscussionVM<TRange, TLine> {
    // Loads the channel within the discussion's lifetime. The channel is null until the load
    // finishes, then it is the last loaded value.
    val channel = lifetime.lastLoadedValueOrNull(lifetime.load {
        // Fetches the discussion record and then its channel record when they are not yet known.
        // The contact is built for the member's own contacts arena.
        val contact = codeDiscussionContact(propagated.discussion.resolveOrFetch().channel.resolveOrFetch(), ChatContactsArena.id(meRef.id))
        // A discussion just created is opened without preloading its messages.
        channels.channel(lifetime, client.arena.lookupArena(contact.arenaId).contactOrKept(contact), M2ChannelMode.CodeDiscussion(), preload = !isNew)
    })
    // Reads the record only if the client already holds it. When it doesn't, the discussion counts
    // as unresolved and starts expanded.
    val resolved = propagated.discussion.resolveOrNull()?.resolved ?: false
    return FileLineDiscussionVMImpl(lifetime, propagated, lineNumberRange, lineNumbers, channel, collapsed = !isNew && resolved)
}

/** The contact of a code discussion's channel in the member's contacts arena [arenaId], to open the channel by. */
private fun codeDiscussionContact(channel: M2ChannelRecord, arenaId: String): ChatContactRecord {
    // The same channel type prefix is used for the contact's type and for its details.
    val type = ChannelTypeCodeDiscussion().prefix()
    // The contact is built here, not fetched: it is not pinned, not archived, and has no unread
    // messages.
    return ChatContactRecord(
        id = channel.contact.key,
        key = channel.contact.key,
        channelType = type,
        channelId = channel.id,
        details = ChatContactDetails.Default(type, channel.contact.defaultName),
        pinned = false,
        unreadStatus = M2UnreadStatus(false, 0),
        archived = false,
        arenaId = arenaId,
    )
}

/**
 * The discussions of [discussionMap] on the file [filePath] (or on its former path
 * [alternativeFilePath]) whose anchors [getRange] places in the view, by discussion id, following
 * the discussions added and removed; none while [showDiscussions] is false.
 */
fun <TRange : LineRangeBase<TLine>, TLine> createLinesDiscussions(
    ctx: VMCtx,
    client: KCircletClient,
    meRef: Ref<TD_MemberProfile>,
    channels: ChannelsVm,
    filePath: FileContentPath,
    alternativeFilePath: FileContentPath?,
    discussionMap: ObservableMutableMap<String, PropagatedCodeDiscussion>,
    reviewVm: ReviewVM<*>?,
    showDiscussions: Property<Boolean>?,
    getRange: (CodeDiscussionAnchor, CodeDiscussionAnchor) -> Pair<TRange, LinkedHashSet<TLine>>?,
): ObservableMutableMap<String, FileLineDiscussionVM<TRange, TLine>> {
    // Paths are compared as repository with normalized path, so two spellings of one file match. A
    // discussion on either the current path or the former path is kept.
    val paths = listOfNotNull(filePath, alternativeFilePath).map { it.repo to normalizeFilePath(it.filePath) }.toSet()
    val result = ObservableMutableMap.create<String, FileLineDiscussionVM<TRange, TLine>>(emptyMap())
    val lifetimes = HashMap<String, LifetimeSource>()

    fun add(id: String, propagated: PropagatedCodeDiscussion) {
        // Anchors without a file name are not on a file and are skipped.
        val file = propagated.anchor.filename ?: return
        if ((propagated.anchor.repository to normalizeFilePath(file)) !in paths) return
        // A single-line anchor has no end anchor, so the anchor serves as both ends. When getRange
        // gives null, the lines are not in the view and the discussion is skipped.
        val (range, lines) = getRange(propagated.anchor, propagated.endAnchor ?: propagated.anchor) ?: return
        // Adding an id that is already present ends the old lifetime first, so the replaced view
        // model and its channel load stop.
        val lifetime = ctx.lifetime.nested().also { lifetimes.put(id, it)?.terminate() }
        // Discussions from the map are never treated as just created, so resolved ones start
        // collapsed.
        result[id] = createFileLineDiscussionVM(
            lifetime, client, meRef, channels, propagated, propagated.anchor.project, reviewVm, false, property(range), property(lines)
        )
    }

    fun remove(id: String) {
        result.remove(id)
        // Ending the lifetime stops the removed discussion's channel load.
        lifetimes.remove(id)?.terminate()
    }

    fun showAll() = discussionMap.forEach { (id, propagated) -> add(id, propagated) }

    (showDiscussions ?: property(true)).forEach(ctx.lifetime) { shown ->
        result.bulk {
            // The keys are copied first because remove changes result. Hiding drops every view
            // model, and showing rebuilds them all from the map.
            if (shown) showAll() else result.keys.toList().forEach(::remove)
        }
    }
    discussionMap.batchChange.forEach(ctx.lifetime) { changes ->
        if (showDiscussions?.value == false) return@forEach
        result.bulk {
            changes.forEach { change ->
                val added = change.newValue
                // A null new value means the discussion left the map.
                if (added == null) remove(change.key) else add(change.key, added)
            }
        }
    }
    return result
}
