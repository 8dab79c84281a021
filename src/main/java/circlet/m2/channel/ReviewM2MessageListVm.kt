/*
 * Wraps another message list so that each list it emits is published only after the inline threads
 * of its messages are prepared. Lists from the delegate pass through a conflated channel to a loop
 * on the ui dispatcher, which waits for channelVm to be set, preloads threads, then publishes and
 * sets ready. value, changes and forEach read only the published lists; the other members go
 * straight to the delegate.
 */
package circlet.m2.channel

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.ChannelsVm
import circlet.m2.M2ChannelMode
import circlet.m2.threads.M2ChannelContentThreadVM
import circlet.m2.threads.createMessageListProviderForThread
import circlet.m2.threads.getThreadContact
import kotlinx.coroutines.channels.Channel
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launchForEach
import runtime.reactive.Source
import runtime.reactive.awaitLoaded
import runtime.reactive.awaitNotNull
import runtime.reactive.awaitTrue
import runtime.reactive.derived
import runtime.reactive.mutableProperty
import runtime.ui

/**
 * Message list wrapper for reviews: every list coming from [delegate] is published only after
 * the inline threads of its messages have been preloaded.
 */
class ReviewM2MessageListVm(
    override val lifetime: Lifetime,
    private val delegate: M2MessageListVm,
    private val channelsVm: ChannelsVm
) : M2MessageListVm by delegate, Lifetimed {
    /**
     * Starts with the delegate's current list, so value holds that list before ready turns true.
     */
    private val messages = mutableProperty(delegate.value)

    /**
     * Thread view models keyed by temporaryId, or id when it is null; getInlineThread reads them
     * with the same key.
     */
    private val inlineThreadsCache = mutableMapOf<String, M2ChannelVm>()
    /**
     * Conflated: lists that arrive during a preload are dropped except the newest, which is
     * processed next.
     */
    private val m2MessageListPreloader = Channel<M2MessageList>(Channel.CONFLATED)
    val channelVm = mutableProperty<M2ChannelVm?>(null)

    override val ready = mutableProperty(false)

    init {
        m2MessageListPreloader.launchForEach(lifetime, ui) { messageList ->
            val channel = channelVm.awaitNotNull(lifetime)
            preloadCache(messageList, channel)
            messages.value = messageList
            ready.value = true
        }

        delegate.forEach(lifetime) { messageList ->
            // Non-suspending send; only the latest list is kept by the conflated channel
            m2MessageListPreloader.trySend(messageList)
        }
    }

    override val value: M2MessageList
        get() = messages.value

    override val changes: Source<M2MessageList>
        get() = messages.changes

    override fun forEach(lifetime: Lifetime, sink: (M2MessageList) -> Unit) {
        messages.forEach(lifetime, sink)
    }
    fun getInlineThread(message: ChannelItemModel): M2ChannelVm? {
        return inlineThreadsCache[message.temporaryId ?: message.id]
    }

    private suspend fun preloadCache(messageList: M2MessageList, channel: M2ChannelVm) {
        // Messages are handled one at a time, so one slow thread delays the whole list.
        messageList.values.filter { !it.isTemporary }.forEach { threadMessage ->
            val cacheKey = threadMessage.temporaryId ?: threadMessage.id
            // Each thread view model is created once per key and reused for later lists.
            val thread = inlineThreadsCache.getOrPut(cacheKey) {
                val threadContact: ChatContactRecord? = getThreadContact(threadMessage, channelsVm, contact.value)
                channelsVm.channel(
                    lifetime,
                    threadContact,
                    M2ChannelMode.InlineThread(),
                    provider = createMessageListProviderForThread(this.lifetime, channelsVm, threadMessage),
                    preload = true
                )
            }
            // Non-thread content skips the expansion and loading waits below.
            val contentVm = thread.contentInfo.value as? M2ChannelContentThreadVM ?: return@forEach
            val tagExtensions = channel.messagesTagsVm.extensions.awaitLoaded(thread.lifetime)
            tagExtensions.forEach {
                it.ready.awaitTrue(thread.lifetime)
            }
            val preview = contentVm.preview

            // Lazy, so isResolved runs only when the earlier conditions pass.
            val resolved by lazy { tagExtensions.any { it.isResolved(threadMessage) } }

            // Expand the thread once, on first sight, if it has replies and is unresolved or unread
            val visibility = thread.visibility
            if (!visibility.isExpandedInitialized.value
                && !visibility.isExpanded.value
                && preview.messageCount.value > 0
                && (!resolved || thread.hasUnread.value)
            ) {
                visibility.isExpanded.value = true
            }

            // Set even when not expanded, so later lists never re-expand a thread.
            visibility.isExpandedInitialized.value = true

            // True when collapsed or the preview has loaded; an expanded thread with an unloaded
            // preview holds the list back.
            val loaded = thread.derived {
                !thread.visibility.isExpanded.value || preview.isLoaded.value
            }
            loaded.awaitTrue(lifetime)
        }
    }
}
