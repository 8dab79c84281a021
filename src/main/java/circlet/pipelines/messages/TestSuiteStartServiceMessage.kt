/*
 * Signals that the named test suite started; the timestamp defaults to construction time.
 */
package circlet.pipelines.messages

@Suppress("UnnecessaryInheritDoc")
/**
 * @property name test suite name
 */
data class TestSuiteStartServiceMessage(override val name: String, override val timestamp: Timestamp = Timestamp.now())
    : NamedServiceMessage() {

    /**
     * copy changes only the timestamp.
     */
    override fun withTimestamp(newTimestamp: Timestamp): TestSuiteStartServiceMessage = copy(timestamp = newTimestamp)
}
