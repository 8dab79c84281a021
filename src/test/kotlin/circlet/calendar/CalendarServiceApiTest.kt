/*
 * Checks the starredBirthdayEvents call. The reply is read into events that carry the member ref
 * and the birthday date, and the requested period is sent as since and till date strings.
 */
package circlet.calendar

import circlet.client.api.ApiStandInTest
import circlet.client.api.impl.calendarService
import circlet.platform.api.aDate
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class CalendarServiceApiTest : ApiStandInTest() {
    @Test
    fun `starred birthdays between two dates come back with the member and the day`() = runBlocking {
        reply("CalendarService", "starredBirthdayEvents", """[{"profile":{"member":"members:p1"},"birthday":"2024-05-08"}]""")

        // The period spans all of May 2024; the call's result is nullable, hence the assertion.
        val birthdays = api.calendarService().starredBirthdayEvents(aDate("2024-05-01"), aDate("2024-05-31"))!!

        assertEquals(listOf("p1" to aDate("2024-05-08")), birthdays.map { it.profile.member.id to it.birthday })
        // The reply has no team field, so it reads as null.
        assertEquals(null, birthdays.single().profile.team)
        assertEquals(mapper.readTree("""{"since":"2024-05-01","till":"2024-05-31"}"""), payload("CalendarService", "starredBirthdayEvents"))
    }
}
