/*
 * Service message reporting a size, which may be null, and whether a limit was reached;
 * withTimestamp returns a copy with the new timestamp.
 */
package circlet.pipelines.messages

data class FileShareSizeServiceMessage(override val timestamp: Timestamp = Timestamp.now(),
                                       val size: Long?, val limitReached: Boolean) : ServiceMessage() {
    override fun withTimestamp(newTimestamp: Timestamp): FileShareSizeServiceMessage = copy(timestamp = newTimestamp)
}
