/*
 * Records an ignored test and normalizes it to status IGNORED, carrying only its name and
 * timestamp.
 */
package circlet.pipelines.messages

data class TestIgnoreServiceMessage(
    override val name: String,
    override val timestamp: Timestamp = Timestamp.now()
) : TestServiceMessage() {
    override fun withTimestamp(newTimestamp: Timestamp): TestIgnoreServiceMessage = copy(timestamp = newTimestamp)

    /**
     * No duration or failure details are passed, so those normalized fields take their default
     * values.
     */
    override fun normalized(): NormalizedTestServiceMessage {
        return NormalizedTestServiceMessage(
            status = NormalizedTestServiceMessage.Status.IGNORED,
            name = name,
            timestamp = timestamp
        )
    }
}
