/*
 * Named service message describing one test event. It holds a status and the test name, plus an
 * optional duration, message, stack trace and expected and actual values, each null by default.
 * The timestamp defaults to the time of creation. withTimestamp returns a copy that differs only
 * in its timestamp.
 */
package circlet.pipelines.messages

data class NormalizedTestServiceMessage(val status: Status,
                                        override val name: String,
                                        override val timestamp: Timestamp = Timestamp.now(),
                                        val duration: Long? = null,
                                        val message: String? = null,
                                        val stackTrace: String? = null,
                                        val expected: String? = null,
                                        val actual: String? = null
                                        ) : NamedServiceMessage() {
    enum class Status {
        START,
        PASSED,
        IGNORED,
        FAILED
    }

    override fun withTimestamp(newTimestamp: Timestamp): NormalizedTestServiceMessage = copy(timestamp = newTimestamp)
}
