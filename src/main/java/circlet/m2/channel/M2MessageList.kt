/*
 * Holds one immutable snapshot of a chat message list: the messages, sorted by messageComparator,
 * plus paging flags, readiness, a highlighted id, a scroll request and time marks. Each copy goes
 * back through the constructor, so values are sorted again every time.
 */
package circlet.m2.channel

import circlet.platform.api.KDateTime

/**
 * With no arguments, the list is empty and not ready, and hasNext and hasPrev are both true.
 */
class M2MessageList(
    values: Collection<ChannelItemModel> = emptyList(),
    val hasNext: Boolean = true,
    val hasPrev: Boolean = true,
    val ready: Boolean = false,
    val highlightedMessageId: String? = null,
    val serverReady: Boolean = false,
    val firstAfterLimitMessage: ChannelItemModel? = null,
    val scrollRequest: ChatMessagesScrollRequest? = null,
    val prevMark: KDateTime? = null,
    val nextMark: KDateTime? = null
) {
    // Messages are always kept in comparator order, whatever order they were passed in.
    val values: List<ChannelItemModel> = values.sortedWith(messageComparator)

    /**
     * Any field added to the constructor must also be passed here, or every copy silently resets
     * it to its default.
     */
    fun copy(
        values: List<ChannelItemModel> = this.values,
        hasNext: Boolean = this.hasNext,
        hasPrev: Boolean = this.hasPrev,
        ready: Boolean = this.ready,
        highlightedMessageId: String? = this.highlightedMessageId,
        serverReady: Boolean = this.serverReady,
        firstAfterLimitMessage: ChannelItemModel? = this.firstAfterLimitMessage,
        scrollRequest: ChatMessagesScrollRequest? = this.scrollRequest,
        nextMark: KDateTime? = this.nextMark,
        prevMark: KDateTime? = this.prevMark
    ): M2MessageList = M2MessageList(
        values = values,
        hasNext = hasNext,
        hasPrev = hasPrev,
        ready = ready,
        highlightedMessageId = highlightedMessageId,
        serverReady = serverReady,
        firstAfterLimitMessage = firstAfterLimitMessage,
        scrollRequest = scrollRequest,
        prevMark = prevMark,
        nextMark = nextMark
    )

    /**
     * Shows only the message count and leaves out firstAfterLimitMessage, scrollRequest and both
     * marks.
     */
    override fun toString(): String = "serverReady=$serverReady, values=${values.size}, hasNext=$hasNext, hasPrev=$hasPrev, ready=$ready, hmId=$highlightedMessageId"

    companion object {
        /**
         * Shared instance built from all constructor defaults.
         */
        val EMPTY = M2MessageList()
    }
}
