/*
 * Checks which two send times the postponed-message composer offers, depending on where the given
 * moment falls in the contact's working day. Each case builds a moment with monday, passes it to
 * composeUserOptions with UTC on both sides, an empty list and null for the remaining arguments,
 * and compares the offered dates in order as epoch millis.
 */
package circlet.m2

import circlet.platform.api.ATimeZone
import circlet.platform.api.KotlinXDateTime
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class PostponedMessageScheduleOptionsComposerTest {
    private val utc = ATimeZone("UTC")

    /** Monday 8 January 2024 at [hour]:00 UTC, plus [days]. */
    private fun monday(hour: Int, days: Int = 0) = KotlinXDateTime(DateTime(2024, 1, 8, hour, 0, DateTimeZone.UTC).plusDays(days).millis, utc)

    /**
     * Both zones are UTC, so the expected hours need no offset.
     */
    private fun offered(at: KotlinXDateTime): List<Long> =
        PostponedMessageScheduleOptionsComposer().composeUserOptions(at, utc, utc, emptyList(), "John", null).map { it.date.epochMillis }

    @Test
    fun `before the contact's working day the message is offered for its start, then for the next working day`() {
        // At 07:00 the offers are 09:00 the same day and 09:00 the next day.
        assertEquals(listOf(monday(9), monday(9, days = 1)).map { it.epochMillis }, offered(monday(7)))
    }

    @Test
    fun `in the first half of the working day it is offered for its middle, later only for the next working day`() {
        assertEquals(listOf(monday(14), monday(9, days = 1)).map { it.epochMillis }, offered(monday(10)))
        // At 15:00 the midday option has passed, so both offers move to the next day, at 09:00 and
        // 14:00.
        assertEquals(listOf(monday(9, days = 1), monday(14, days = 1)).map { it.epochMillis }, offered(monday(15)))
    }

    @Test
    fun `on Friday afternoon the next working day is Monday`() {
        // days = 4 gives Friday at 15:00, and days = 7 lands on the following Monday, so the
        // weekend is skipped.
        assertEquals(listOf(monday(9, days = 7), monday(14, days = 7)).map { it.epochMillis }, offered(monday(15, days = 4)))
    }
}
