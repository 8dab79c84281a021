/*
 * Checks M2.range2. Message refs such as chat-messages:m1 are read back as their ids. The channel
 * and position arguments are written as objects tagged with className, with their fields
 * alongside.
 */
package circlet.client.api

import circlet.client.api.impl.m2
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ChatApiTest : ApiStandInTest() {
    @Test
    fun `a chat range around the first unread message names its position by class`() = runBlocking {
        reply("M2", "range2", """{"messages":["chat-messages:m1","chat-messages:m2"]}""")

        // The number given to FirstUnread is sent as readTime, and 50 is sent as the limit.
        val range = api.m2().range2(ChannelIdentifier.Id("c1"), MessagesRangePosition.FirstUnread(1700000000000), 50)

        assertEquals(listOf("m1", "m2"), range.messages.map { it.id })
        assertEquals(mapper.readTree("""{"channel":{"className":"Id","id":"c1"},"position":{"className":"FirstUnread","readTime":1700000000000},"limit":50}"""),
            payload("M2", "range2"))
    }
}
