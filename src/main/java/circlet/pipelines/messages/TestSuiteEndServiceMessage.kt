/*
 * Signals that the named test suite ended; the timestamp defaults to the moment of construction.
 */
package circlet.pipelines.messages

data class TestSuiteEndServiceMessage(override val name: String, override val timestamp: Timestamp = Timestamp.now())
    : NamedServiceMessage() {

    override fun withTimestamp(newTimestamp: Timestamp): TestSuiteEndServiceMessage = copy(timestamp = newTimestamp)
}
