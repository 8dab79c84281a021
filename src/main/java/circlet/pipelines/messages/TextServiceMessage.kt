package circlet.pipelines.messages

/**
 * Not a named message: it has no name, only text and severity.
 */
@Suppress("UnnecessaryInheritDoc")
data class TextServiceMessage(
    /**
     * a free text
     */
    val text: String,

    val severity: TextMessageSeverity = TextMessageSeverity.INFO,

    override val timestamp: Timestamp = Timestamp.now(),

    /**
     *  a monotonic ID (sequence number)
     *  of the message, if any.
     */
    val monotonicId: Int? = null,
    ): ServiceMessage() {

    /**
     * Returns a copy keeping text, severity and monotonicId; only the timestamp changes.
     */
    override fun withTimestamp(newTimestamp: Timestamp): TextServiceMessage = copy(timestamp = newTimestamp)
}
