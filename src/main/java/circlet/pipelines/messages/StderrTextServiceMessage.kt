/*
 * Wraps standard-error text as a service message, stamped with the creation time unless another
 * timestamp is given.
 */
package circlet.pipelines.messages

data class StderrTextServiceMessage(
    val text: String,
    override val timestamp: Timestamp = Timestamp.now()
) : ServiceMessage() {
    override fun withTimestamp(newTimestamp: Timestamp): StderrTextServiceMessage = copy(timestamp = newTimestamp)
}
