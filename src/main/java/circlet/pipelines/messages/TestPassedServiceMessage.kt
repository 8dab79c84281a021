/*
 * Records a passed test with its duration and normalizes it to status PASSED, keeping name,
 * timestamp and duration.
 */
package circlet.pipelines.messages

data class TestPassedServiceMessage(
    override val name: String,
    val duration: Long,
    override val timestamp: Timestamp = Timestamp.now(),
) : TestServiceMessage() {
    /**
     * Returns a copy with only the timestamp replaced, and the original message is left
     * unmodified.
     */
    override fun withTimestamp(newTimestamp: Timestamp): TestPassedServiceMessage = copy(timestamp = newTimestamp)
    override fun normalized(): NormalizedTestServiceMessage {
        return NormalizedTestServiceMessage(
            status = NormalizedTestServiceMessage.Status.PASSED,
            name = name,
            timestamp = timestamp,
            duration = duration
        )
    }
}
