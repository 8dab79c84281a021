package circlet.m2

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.channel.ChatScrollableMode
import circlet.m2.channel.M2MessageListInitializer

/**
 * How a channel is shown: as a chat of its own, as a thread inline under its message, as the parent of
 * a thread opened full screen, or as a code discussion. [loadMoreSize] messages are loaded a page.
 */
sealed class M2ChannelMode(val loadMoreSize: Int) {
    /**
     * Where the list scrolls when it opens; null leaves it to the list's initializer.
     */
    open val initialScrollMode: ChatScrollableMode? get() = null

    /**
     * The number of messages loaded when the list opens with [initializer] for [contact].
     */
    open fun initialListSize(initializer: M2MessageListInitializer, contact: ChatContactRecord): Int = loadMoreSize

    /**
     * Every mode loads 50 messages a page; only InlineThread changes the initial scroll.
     */
    class Chat : M2ChannelMode(DEFAULT_PAGE)

    /**
     * A thread shown under its message: it opens at its latest replies.
     */
    class InlineThread : M2ChannelMode(DEFAULT_PAGE) {
        /**
         * This overrides the null default, so the initializer's own choice is not used for inline
         * threads.
         */
        override val initialScrollMode: ChatScrollableMode get() = ChatScrollableMode.ScrollToBottom
    }

    class ThreadFullScreenParent : M2ChannelMode(DEFAULT_PAGE)

    class CodeDiscussion : M2ChannelMode(DEFAULT_PAGE)

    private companion object {
        /**
         * A page of 50 messages; initialListSize returns it unless a mode overrides it.
         */
        const val DEFAULT_PAGE = 50
    }
}
