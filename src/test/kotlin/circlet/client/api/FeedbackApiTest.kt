/*
 * Checks that a Bounced reply becomes a FeedbackStatus.Error and that an empty attachment list is
 * sent as an empty array.
 */
package circlet.client.api

import circlet.client.api.impl.feedbackService
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FeedbackApiTest : ApiStandInTest() {
    @Test
    fun `bounced feedback carries the reason in its message`() = runBlocking {
        reply("FeedbackService", "send", """{"className":"Bounced","reason":"mailbox is full"}""")

        val status = api.feedbackService().send("issues", "Nice", true, emptyList())

        // The reply's reason starts with a lowercase letter, while the message ends with the
        // reason capitalized.
        assertTrue((status as FeedbackStatus.Error).message.endsWith("Mailbox is full"))
        assertEquals(0, payload("FeedbackService", "send")["attachments"].size())
    }
}
