/*
 * Records a failed test with its duration and optional failure details, and converts it into the
 * shared normalized form with status FAILED.
 */
package circlet.pipelines.messages

data class TestFailureServiceMessage(
    override val name: String,
    val duration: Long,
    val message: String? = null,
    val stackTrace: String? = null,
    val expected: String? = null,
    val actual: String? = null,
    override val timestamp: Timestamp = Timestamp.now(),
) : TestServiceMessage() {
    companion object;

    /**
     * Every field is passed through unchanged, so a null message, stack trace, expected or actual
     * value stays null in the normalized result.
     */
    override fun normalized(): NormalizedTestServiceMessage = NormalizedTestServiceMessage(
        status = NormalizedTestServiceMessage.Status.FAILED,
        name = name,
        timestamp = timestamp,
        duration = duration,
        message = message,
        stackTrace = stackTrace,
        expected = expected,
        actual = actual
    )

    override fun withTimestamp(newTimestamp: Timestamp): TestFailureServiceMessage = copy(timestamp = newTimestamp)
}
