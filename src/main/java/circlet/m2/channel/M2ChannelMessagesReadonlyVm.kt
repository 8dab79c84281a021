/*
 * Maintains an ordered, read-only window of a channel's messages that subscribers observe as a
 * M2MessageList. The window is filled from an optional initial snapshot, a server load started at
 * construction, a cache load once the container is ready, paging, jumps and live map changes.
 * Every source funnels into mergeMessages, which either extends the current window or replaces it,
 * then recomputes the next/prev flags, highlight and scroll request. setState only marks state
 * dirty, and fireUpdateSignalIfNeeded turns that mark into one stateSignal emission for forEach
 * subscribers. Suspend operations serialize on stateLock, and loading records which direction is
 * in flight.
 */
package circlet.m2.channel

import circlet.client.api.LoadDirection
import circlet.client.api.M2ChannelRecord
import circlet.client.api.MessagesRangePosition
import circlet.client.api.chat.ChatContactRecord
import circlet.m2.M2ChannelMode
import circlet.m2.contacts2.channelIdOrNull
import circlet.m2.contacts2.subscribed
import circlet.persistence.isIntersecting
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Mark
import circlet.platform.api.UserTiming
import circlet.platform.api.aDateTime
import circlet.platform.api.millis
import circlet.platform.api.toDate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.delay
import libraries.coroutines.extra.launch
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import runtime.Ui
import runtime.assertUIDispatcher
import runtime.async.backoff
import runtime.reactive.Maybe
import runtime.reactive.MutableProperty
import runtime.reactive.ObservableMap
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.SignalImpl
import runtime.reactive.Source
import runtime.reactive.asMaybe
import runtime.reactive.filter
import runtime.reactive.filterNotNull
import runtime.reactive.fire
import runtime.reactive.mutableProperty
import runtime.reactive.orElse
import runtime.reactive.property.map
import runtime.reactive.skip
import runtime.reactive.whenTrue

class M2ChannelMessagesReadonlyVm(
    override val lifetime: Lifetime,
    internal val mode: M2ChannelMode,
    internal val messages: ChatMessagesContainer,
    override val contact: Property<ChatContactRecord>,
    override val channel: Property<M2ChannelRecord?>,
    override val provider: M2MessageListProvider,
    internal val listInitializer: M2MessageListInitializer,
    initialState: M2MessageList?
) : M2MessageListReadonlyVm, Lifetimed {

    /**
     * Evaluated lazily on every load, so it throws via error() whenever the contact has no channel
     * id at call time.
     */
    internal val channelId: String
        get() = contact.value.channelIdOrNull ?: error("Channel is not ready")

    /**
     * Page size for every load; loadMoreIf refuses to load when this is zero or negative.
     */
    internal val limit: Int
        get() = mode.loadMoreSize

    /**
     * Live view of the container's messages: its batchChange feeds processMessageUpdates, and its
     * values seed the cache load and the latest-mode fill in mergeMessages.
     */
    internal val messagesMap: ObservableMap<String, ChannelItemModel> = provider.liveMessagesView(lifetime, messages)
        .filter(lifetime) { it.isTemporary || true }

    /**
     * Paging and range jumps go through this wrapper, while initializer loads call provider
     * directly.
     */
    internal val providerProxy: M2MessageListWithPersistence = M2MessageListWithPersistence(messages.persistence, provider, messagesMap)

    /**
     * A coroutine Mutex is not reentrant, so an action run under it must not call updateUnderLock
     * or executeUnderLoading again.
     */
    private val stateLock = Mutex()
    private val stateSignal: Signal<Unit> = Signal.create()
    internal val log: KLogger = KLoggers.logger("M2ChannelMessagesReadonlyVm(${contact.value.key})")

    /**
     * Dirty flag set by setState and cleared by fireUpdateSignalIfNeeded, so several state writes
     * in one step produce a single emission.
     */
    private var stateUpdated = false
    internal var state = M2MessageList()

    init {
        log.info { "Use initializer: ${listInitializer::class.simpleName}" }

        // State is still empty here, so canBeMerged is true and the snapshot is adopted as is; a
        // snapshot with ready false leaves the empty state. No signal fires, but forEach's initial
        // call delivers it.
        if (initialState != null) {
            mergeMessages(
                initialState.values,
                Maybe.Just(initialState.firstAfterLimitMessage),
                Maybe.Just(initialState.highlightedMessageId),
                null,
                initialState.ready,
                initialState.hasNext,
                initialState.hasPrev,
                false,
                false,
                null
            )
        }

        // Each batch of live changes is folded into the window first, and the signal fires only if
        // that changed state.
        messagesMap.batchChange.forEach(lifetime) {

            processMessageUpdates(it)
            fireUpdateSignalIfNeeded()
        }

        val serverMark = UserTiming.start("MessageList:loadFromServer(${contact.value.key})")
        // The server load and the cache load below both take stateLock, so whichever gets the lock
        // first merges first.
        launch(lifetime, Ui) {
            preload(serverMark) {
                updateUnderLock {
                    // init from server
                    initFromServerImpl(listInitializer, false)
                }
            }
        }

        val arenaMark = UserTiming.start("MessageList:loadFromArena")
        // The cache load passes initialLoadFromArena = true, so it is dropped when a server result
        // is already in state and does not overlap it.
        messages.ready.whenTrue(lifetime) {
            // load messages from arena
            launch(lifetime, Ui) {
                preload(arenaMark) {
                    updateUnderLock {
                        mergeMessages(messagesMap.values.sortedWith(messageComparator), initialLoadFromArena = true)
                    }
                }
            }
        }
    }

    /**
     * Every state write goes through here so the next fireUpdateSignalIfNeeded call notices it.
     */
    private fun setState(value: M2MessageList) {
        state = value
        stateUpdated = true
    }

    /**
     * For the Maybe parameters, None keeps the current value when merging, while Just(null) clears
     * it. A null hasNext or hasPrev keeps the current flag. loadAnchor lets a page merge when only
     * its anchor lies inside the window.
     */
    internal fun mergeMessages(
        messages: List<ChannelItemModel>,
        firstAfterLimitMessage: Maybe<ChannelItemModel?> = Maybe.None,
        highlightedMessageId: Maybe<String?> = Maybe.None,
        scrollRequest: ChatMessagesScrollRequest? = null,
        ready: Boolean = true,
        hasNext: Boolean? = null,
        hasPrev: Boolean? = null,
        initialLoadFromArena: Boolean = false,
        reload: Boolean = false,
        loadAnchor: ChannelItemModel? = null
    ) {
        // no newer messages, and either a delivered message is present or the start of history is reached
        fun isLatestMode(messages: List<ChannelItemModel>, hasNext: Boolean, hasPrev: Boolean): Boolean =
            !hasNext && (messages.any { !it.isTemporary } || !hasPrev)

        // An unready list leaves both state and the dirty flag untouched.
        if (!ready) return // change nothing if state not ready

        // Merge when not reloading and either side is empty, the two ranges intersect under
        // messageComparator, or the anchor lies within the current range. Example: the window
        // holds m10..m20 and loadPrev returns m1..m9 with anchor m10. The ranges need not
        // intersect, but m10 does, so the page is merged rather than replacing the window.
        val canBeMerged =
            !reload && (messages.isEmpty() || state.values.isEmpty() ||

                    // looks like parts of one union
                    messageComparator.isIntersecting(
                        Pair(messages.first(), messages.last()),
                        Pair(state.values.first(), state.values.last())
                    ) ||

                    // new messages sticked to the anchor
                    loadAnchor != null && messageComparator.isIntersecting(
                Pair(state.values.first(), state.values.last()),
                Pair(loadAnchor, loadAnchor)
            ))

        // from cache
        if (!canBeMerged && initialLoadFromArena) return

        // A window being replaced is never counted as already latest, so a replacement that lands
        // in latest mode always triggers the live-map fill below.
        val currentlyInLatestMode = canBeMerged && isLatestMode(state.values, state.hasNext, state.hasPrev)

        val willBeInLatestMode = if (canBeMerged) {
            isLatestMode(state.values + messages, hasNext ?: state.hasNext, hasPrev ?: state.hasPrev)
        } else {
            // For a replacement, unknown flags default to true, which assumes more history on both
            // sides.
            isLatestMode(messages, hasNext ?: true, hasPrev ?: true)
        }

        val switchedToLatest = !currentlyInLatestMode && willBeInLatestMode

        val values = messages
            .let { if (canBeMerged) state.values.leftMerge(it) else it }
            .let {
                // Entering latest mode adds every temporary message from the live map, plus
                // delivered ones no older than the window's earliest delivered message. Example:
                // the earliest delivered message has time 100, so map entries at 90 are skipped
                // and entries at 120 are added. With no delivered message in the window, the whole
                // map is merged.
                if (switchedToLatest) {
                    // make consistent with live updates
                    // in latest mode
                    // other messages will be processed in live updates
                    val earliestDelivered = it.filter { !it.isTemporary }.minByOrNull { it.time }
                    val delivered = messagesMap.values.filter {
                        !(earliestDelivered != null && !it.isTemporary && it.time < earliestDelivered.time)
                    }
                    it.leftMerge(delivered)
                } else it
            }

        // A highlight whose id is not in the resulting values is dropped. A new scroll request
        // wins; otherwise the old one survives only on merge.
        setState(
            M2MessageList(
                values,
                if (canBeMerged) (hasNext ?: state.hasNext) else hasNext ?: true,
                if (canBeMerged) (hasPrev ?: state.hasPrev) else (hasPrev ?: true),
                true,
                (if (canBeMerged) highlightedMessageId.orElse(state.highlightedMessageId) else highlightedMessageId.asNullable)
                    ?.takeIf { highlighted -> values.any { it.id == highlighted } },
                true,
                if (canBeMerged) firstAfterLimitMessage.orElse(state.firstAfterLimitMessage) else firstAfterLimitMessage.asNullable,
                scrollRequest ?: if (canBeMerged) state.scrollRequest else null
            )
        )
    }

    /**
     * UserTiming.end runs only when the block returns normally.
     */
    private inline fun preload(mark: Mark, preload: () -> Unit) {
        log.trace { "[${mark.key}] started" }
        preload()
        log.trace { "[${mark.key}] ended" }
        UserTiming.end(mark)
    }

    override val value: M2MessageList
        get() = state

    override val totalMessages: Property<Int> = if (provider is FilteredMessageListProvider) map(provider.totalMessages) { 0 }
    else map(channel) { 0 }

    /**
     * Starts as Next, so loadMoreIf refuses paging until initFromServerImpl's finally resets it to
     * null.
     */
    override val loading: MutableProperty<LoadingState?> = mutableProperty(LoadingState.Next)

    /**
     * The subscription is made before the immediate call, so the sink gets the current state once,
     * then once per fired signal. A terminated lifetime gets nothing.
     */
    override fun forEach(lifetime: Lifetime, sink: (t: M2MessageList) -> Unit) {

        if (lifetime.isTerminated) {
            return
        }

        stateSignal.forEach(lifetime) {
            sink(state)
        }

        // initial nofity
        sink(state)
    }

    /**
     * Records every non-null loading value set since the last executeUnderLoading. mutableSetOf
     * keeps insertion order, so firstOrNull returns the earliest one.
     */
    private val changedLoadingStatus = mutableSetOf<LoadingState?>()

    init {
        loading.filterNotNull().forEach(lifetime) {
            changedLoadingStatus.add(it)
        }
    }

    /**
     * Drops the first emission, which is the immediate state that forEach delivers on
     * subscription.
     */
    override val changes: Source<M2MessageList> = skip(1)

    /**
     * Runs a previous-page load under the lock directly, without loadMoreIf's serverReady, loading
     * and limit checks.
     */
    override suspend fun resetLimit() {
        updateUnderLock {
            loadPrevImpl()
        }
    }

    /**
     * The predicate is always true, so only loadMoreIf's built-in conditions gate this load.
     */
    override suspend fun loadPrev() {
        loadMoreIf({
            true
        }) {
            loadPrevImpl()
        }
    }

    override suspend fun loadNext() {
        loadMoreIf({
            true
        }) {
            loadNextImpl()
        }
    }

    /**
     * The action runs under the lock, but beforeSignalFired and the signal run after it is
     * released. forceSignal fires even when the action left state unchanged.
     */
    private suspend fun updateUnderLock(
        forceSignal: Boolean = false,
        beforeSignalFired: () -> Unit = {},
        action: suspend () -> Unit
    ) {
        stateLock.withLock {
            action()
        }
        beforeSignalFired()
        fireUpdateSignalIfNeeded(forceSignal)
    }

    /**
     * Shows the earliest recorded loading status while the action runs, then resets loading to
     * null. It never fires stateSignal itself.
     */
    override suspend fun executeUnderLoading(action: suspend () -> Unit) {
        stateLock.withLock {
            try {
                loading.value = changedLoadingStatus.firstOrNull()
                changedLoadingStatus.clear()
                action()
            } finally {
                loading.value = null
            }
        }
    }

    /**
     * A forced signal also clears the dirty flag, so pending changes are not emitted a second
     * time.
     */
    private fun fireUpdateSignalIfNeeded(forceSignal: Boolean = false) {
        if (stateUpdated || forceSignal) {
            stateUpdated = false
            stateSignal.fire()
        }
    }

    /**
     * When a condition fails, it suspends for 1 ms while still holding the lock instead of
     * loading.
     */
    internal suspend fun loadMoreIf(shouldApply: (M2MessageList) -> Boolean, load: suspend () -> Unit) {
        updateUnderLock {
            if (state.serverReady && loading.value == null && limit > 0 && shouldApply(state)) {
                load()
            } else {
                delay(1)
            }
        }
    }

    /**
     * backoff wraps the initializer call. reload = true makes mergeMessages replace the window
     * instead of merging. The finally block is what clears the initial Next loading state.
     */
    internal suspend fun initFromServerImpl(initializer: M2MessageListInitializer, reload: Boolean) {
        try {
            val list = backoff {
                initializer.initFromServer(channelId, provider, limit, messages)
            }
            log.trace { "Load ${list.values.size} messages from server" + if (list.values.isNotEmpty()) ": ${list.values.first().id} - ${list.values.last().id}" else "" }
            mergeMessages(
                list.values,
                Maybe.Just(list.firstAfterLimitMessage),
                list.highlightedMessageId.asMaybe(),
                list.scrollRequest, list.ready, list.hasNext,
                list.hasPrev,
                false, reload,
                null
            )
        } finally {
            loading.value = null
        }
    }

    /**
     * The anchor is the newest delivered message, and its creation time is the cursor; with none,
     * from is null. hasPrev is passed as null so the earlier-side flag is kept.
     */
    private suspend fun loadNextImpl() {
        loading.value = LoadingState.Next
        try {
            val anchor = state.values.findLast { !it.isTemporary }
            val from = anchor?.created
            val response = backoff {
                providerProxy.load(channelId, from, limit, LoadDirection.Next, messages)
            }
            val list = response.range.messages.resolveModel(messages)
            val hasNext = response.hasNext

            mergeMessages(
                list,
                Maybe.None,
                Maybe.None,
                null,
                true,
                hasNext,
                null,
                false,
                false,
                anchor
            )
        } finally {
            loading.value = null
        }
    }

    /**
     * Mirrors loadNextImpl using the oldest delivered message as the cursor. It replaces
     * firstAfterLimitMessage and keeps hasNext.
     */
    private suspend fun loadPrevImpl() {
        loading.value = LoadingState.Prev
        try {
            val anchor = state.values.find { !it.isTemporary }
            val from = anchor?.created
            val response = backoff {
                providerProxy.load(channelId, from, limit, LoadDirection.Prev, messages)
            }
            val list = response.range.messages.resolveModel(messages)
            val firstAfterLimitMessage = response.range.firstAfterLimitMessage

            mergeMessages(
                list,
                Maybe.Just(firstAfterLimitMessage?.resolveModel(messages)),
                Maybe.None, null,
                true, null,
                response.hasPrev,
                false,
                false,
                anchor
            )
        } finally {
            loading.value = null
        }
    }

    /**
     * Picks a fresh initializer from the current contact and mode, and the reload flag makes its
     * result replace the window.
     */
    override suspend fun reload() {
        updateUnderLock {
            val initializer = M2MessageListInitializer.initializerByContact(contact.value, mode)
            initFromServerImpl(initializer, true)
        }
    }

    /**
     * Runs without stateLock and always fires, even when the id is unchanged.
     */
    override fun highlight(messageId: String?) {
        setState(state.copy(highlightedMessageId = messageId))
        fireUpdateSignalIfNeeded(forceSignal = true)
    }

    /**
     * If the window's first message is on or after the target date, the target lies before the
     * window, so the first message on that date is fetched from the server. Otherwise an exact
     * date match in the window is tried before fetching. When nothing is found, only the forced
     * signal fires.
     */
    override suspend fun jumpToDate(messageDate: KotlinXDate) {
        updateUnderLock(true) {
            val firstItem = state.values.firstOrNull()
            val created = firstItem?.created
            val createdDate = created?.aDateTime?.toDate()

            val message =
                if (createdDate != null && createdDate >= messageDate) {
                    val next =
                        FirstOnDate(messageDate).initFromServer(channelId, provider, limit, messages)
                    next.values.find { it.created.aDateTime.toDate() >= messageDate }
                } else {
                    state.values.find { it.created.aDateTime.toDate() == messageDate }
                        ?: FirstOnDate(messageDate).initFromServer(channelId, provider, limit, messages).values
                            .find { it.created.aDateTime.toDate() >= messageDate }
                }

            if (message != null) {
                jumpToImpl({ it == message }, MessagesRangePosition.MessageLink(message.id))
            }
        }
    }

    /**
     * A message already in the window is focused by merging an empty list; the highlight is set
     * only for a MessageLink position. Otherwise a range around the position is fetched and
     * merged, and the found message or null is returned.
     */
    private suspend fun jumpToImpl(
        messagePredicate: (ChannelItemModel) -> Boolean,
        messageRangePosition: MessagesRangePosition
    ): ChannelItemModel? {
        val foundMessage0 = state.values.find { messagePredicate(it) }
        log.trace { "Jump to $messageRangePosition" }
        if (foundMessage0 != null) {
            mergeMessages(
                emptyList(),
                highlightedMessageId = Maybe.Just((messageRangePosition as? MessagesRangePosition.MessageLink)?.id),
                scrollRequest = ChatMessagesScrollRequest.FocusMessage(foundMessage0.id).markAsJump()
            )
            return foundMessage0
        }

        loading.value = LoadingState.Next
        try {
            val response = providerProxy.range(channelId, messageRangePosition, limit, messages)
            val range = response.range.messages.resolveModel(messages)
            val foundMessage = range.find { messagePredicate(it) }
            if (range.isNotEmpty()) {
                // When the response lacks hasPrev, the result is range.size >= limit, but only if
                // the range starts before the window's first delivered message; otherwise it is
                // null. Example: limit 50, 50 messages starting at time 5, and the window's first
                // delivered at 30 gives true. An empty window compares against -1, gives null, and
                // a replacement then defaults to true.
                val newPrev = response.hasPrev ?: (range.size >= limit).takeIf {
                    range.first().time < (state.values.find { !it.isTemporary }?.time ?: -1L)
                }

                // Same rule toward newer messages. An empty window compares against
                // Long.MAX_VALUE, so the value is null.
                val newNext = response.hasNext ?: (range.size >= limit).takeIf {
                    range.last().time > (state.values.findLast { !it.isTemporary }?.time ?: Long.MAX_VALUE)
                }

                mergeMessages(
                    range,
                    Maybe.Just(response.range.firstAfterLimitMessage?.resolveModel(messages)),
                    Maybe.Just(foundMessage?.id),
                    foundMessage?.let { ChatMessagesScrollRequest.FocusMessage(it.id).markAsJump() },
                    true, newNext, newPrev,
                    false, false,
                    null
                )
            }
            return foundMessage
        } finally {
            loading.value = null
        }
    }

    override suspend fun jumpTo(
        messagePredicate: (ChannelItemModel) -> Boolean,
        messageRangePosition: MessagesRangePosition
    ) {
        updateUnderLock(true) {
            jumpToImpl(messagePredicate, messageRangePosition)
        }
    }

    /**
     * With newer messages on the server, the latest page is loaded using the mode's initial size.
     * Otherwise the window already holds the latest messages, and only a scroll-to-bottom request
     * is merged.
     */
    override suspend fun jumpToLatest() {
        log.trace { "Jump to latest" }
        updateUnderLock(forceSignal = true) {
            if (state.hasNext) {
                loading.value = LoadingState.Next
                try {
                    val initializer = LatestMessagesProvider()
                    val response = initializer.initFromServer(
                        channelId, provider,
                        mode.initialListSize(initializer, contact.value),
                        messages
                    )
                    mergeMessages(
                        response.values,
                        response.firstAfterLimitMessage.asMaybe(),
                        response.highlightedMessageId.asMaybe(),
                        response.scrollRequest?.markAsJump(), response.ready,
                        response.hasNext, null,
                        false, false,
                        null
                    )
                } finally {
                    // This reset also runs if initFromServer throws.
                    loading.value = null
                }
            } else {
                mergeMessages(
                    emptyList(),
                    scrollRequest = ChatMessagesScrollRequest.ScrollToBottom().markAsJump(),
                )
            }
        }
    }

    /**
     * Builds a new list over the same lifetime and container with no initial state, so it loads
     * from scratch. Without an initializer, it anchors on the contact's read time.
     */
    override fun applyProvider(
        provider: M2MessageListProvider,
        listInitializer: M2MessageListInitializer?
    ): M2MessageListReadonlyVm = M2ChannelMessagesReadonlyVm(
        lifetime = lifetime,
        mode = mode,
        messages = messages,
        contact = contact,
        channel = channel,
        provider = provider,
        listInitializer = listInitializer ?: FirstUnreadAnchor(contact.value.readTime?.millis, contact.value.subscribed),
        null
    )

    /**
     * The message list is built inside the trace lambda. A temporary-to-delivered replacement is
     * reported as IdReceived.
     */
    private fun logUpdates(updates: Iterable<ObservableMap.Change<String, ChannelItemModel>>) {
        log.trace {
            val msgs = updates.mapNotNull { change ->
                when {
                    change.oldValue == null && change.newValue != null
                    -> "Added(id=${change.newValue!!.id}${if (change.newValue!!.isTemporary) ",isTemporary=true" else ""})"
                    change.oldValue != null && change.newValue == null
                    -> "Removed(id=${change.oldValue!!.id}${if (change.oldValue!!.isTemporary) ",isTemporary=true" else ""})"
                    change.oldValue != null && change.newValue != null
                    -> when {
                        change.oldValue!!.isTemporary && !change.newValue!!.isTemporary -> "IdReceived(temporaryId=${change.oldValue!!.id},id=${change.newValue!!.id})"
                        else -> "ContentUpdated(id=${change.newValue!!.id}${if (change.newValue!!.isTemporary) ",isTemporary=true" else ""})"
                    }
                    else -> null
                }
            }
            msgs.joinToString(",\n", "Updates: ")
        }
    }

    /**
     * Changes to messages already in the window are applied in place. Additions are taken only
     * when no newer messages exist. Whatever is not applied is forwarded on outsideUpdates.
     */
    private fun processMessageUpdates(updates: Iterable<ObservableMap.Change<String, ChannelItemModel>>) {

        assertUIDispatcher()

        val values = state.values.toMutableList()
        val removed = mutableSetOf<String>()

        val irrelevantUpdates = mutableListOf<ObservableMap.Change<String, ChannelItemModel>>()

        logUpdates(updates)

        updates.forEach { change ->

            val index = values.indexOfLast { it.id == change.key }
            val newValue = change.newValue
            val oldValue = change.oldValue

            var updateConsumed = false
            when {
                index >= 0 && newValue == null && oldValue != null -> {
                    updateConsumed = true
                    removed.add(values[index].id)
                    values.removeAt(index)
                }
                index >= 0 && newValue != null && oldValue != null -> {
                    updateConsumed = true
                    values[index] = newValue
                }
                // An addition is accepted if it is no older than the window's earliest delivered
                // message, or if the start of history is reached. Example: earliest delivered at
                // time 100 with hasPrev true accepts a message at 150 and rejects one at 80.
                index < 0 && !state.hasNext && newValue != null && oldValue == null -> {
                    val earliestDelivered = values.filter { !it.isTemporary }.minByOrNull { it.time }
                    if (earliestDelivered != null && earliestDelivered.time <= newValue.time || !state.hasPrev) {
                        updateConsumed = true
                        values.add(newValue)
                    }
                }
            }

            if (!updateConsumed) {
                irrelevantUpdates.add(change)
            }
        }

        // Removed ids are passed to leftMerge so deletions are not re-added from the old values.
        if (values.isNotEmpty() || removed.isNotEmpty()) {
            setState(
                state.copy(values = state.values.leftMerge(values, removed))
            )
        }

        // Fires on every batch, even when the list of unapplied changes is empty.
        outsideUpdates.fire(irrelevantUpdates)

    }

    override val outsideUpdates =
        SignalImpl<Iterable<ObservableMap.Change<String, ChannelItemModel>>>()

}
