package circlet.m2.channel

/**
 * Where the message list should scroll once it shows its new state; [jump] tells a move to a far-off
 * place (a link, a date, the latest messages) from a scroll that follows the reading.
 */
sealed class ChatMessagesScrollRequest {
    /**
     * False by default for both kinds of request.
     */
    abstract val jump: Boolean

    abstract fun markAsJump(): ChatMessagesScrollRequest

    data class FocusMessage(val messageId: String, override val jump: Boolean = false) : ChatMessagesScrollRequest() {
        /**
         * Returns a copy; the request it is called on stays unchanged.
         */
        override fun markAsJump(): ChatMessagesScrollRequest = copy(jump = true)
    }

    data class ScrollToBottom(override val jump: Boolean = false) : ChatMessagesScrollRequest() {
        override fun markAsJump(): ChatMessagesScrollRequest = copy(jump = true)
    }
}
