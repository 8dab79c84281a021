/*
 * Marks the start of a named test; normalized() converts it to the common START form, keeping the
 * name and timestamp.
 */
package circlet.pipelines.messages

data class TestStartServiceMessage(override val name: String, override val timestamp: Timestamp = Timestamp.now())
    : TestServiceMessage() {
    override fun normalized(): NormalizedTestServiceMessage =
        NormalizedTestServiceMessage(status = NormalizedTestServiceMessage.Status.START, name = name, timestamp = timestamp)

    /**
     * copy returns a new instance and leaves this one unchanged.
     */
    override fun withTimestamp(newTimestamp: Timestamp): TestStartServiceMessage = copy(timestamp = newTimestamp)
}
