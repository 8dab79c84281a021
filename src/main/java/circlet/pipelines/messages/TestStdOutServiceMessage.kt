/*
 * Carries one chunk of a named test's standard output text, timestamped at construction unless a
 * time is given.
 */
package circlet.pipelines.messages

data class TestStdOutServiceMessage(override val name: String, val output: String, override val timestamp: Timestamp = Timestamp.now())
    : NamedServiceMessage() {

    override fun withTimestamp(newTimestamp: Timestamp): TestStdOutServiceMessage = copy(timestamp = newTimestamp)
}
