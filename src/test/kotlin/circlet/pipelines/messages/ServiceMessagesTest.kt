/*
 * Checks that service messages survive printing and parsing, and that parsing turns anything it
 * cannot read into a text message.
 */
package circlet.pipelines.messages

import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class ServiceMessagesTest {
    @Test
    fun `a printed message is parsed back as the same message`() {
        // A failure with expected and actual values and a two-part timestamp; every field must
        // match after the round trip.
        val failure = TestFailureServiceMessage("t1", 12, "boom", expected = "1", actual = "2", timestamp = Timestamp(1700000000000, 5))

        val line = failure.print()

        assert(line.startsWith(ServiceMessages.SERVICE_MESSAGE_START))
        val parsed = ServiceMessages.parse(line)
        assertEquals(failure, parsed)
        // Normalizing the parsed failure gives the status FAILED.
        assertEquals(NormalizedTestServiceMessage.Status.FAILED, (parsed as TestServiceMessage).normalized().status)
    }

    @Test
    fun `a custom print mode replaces the timestamp`() {
        val line = StderrTextServiceMessage("err", Timestamp(5, 7)).print(TimestampPrintMode.Custom(42))

        // Custom(42) replaces the message's own timestamp with 42 and a zero second part.
        assertEquals(Timestamp(42, 0), ServiceMessages.parse(line).timestamp)
    }

    @Test
    fun `plain text and broken json become text messages`() {
        assertEquals("hello", (ServiceMessages.parse("hello") as TextServiceMessage).text)
        // A line that starts like a service message but holds invalid JSON is kept as plain text,
        // unchanged.
        assertEquals("##circlet{bad", (ServiceMessages.parse("##circlet{bad") as TextServiceMessage).text)
    }
}
