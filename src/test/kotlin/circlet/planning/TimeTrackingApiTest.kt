/*
 * Checks that the time-tracking client call startTimer turns its arguments into the request body
 * and parses the server's reply into a TimeTrackingSubject.
 */
package circlet.planning

import circlet.client.api.ApiStandInTest
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.planning.api.impl.timeTracking
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class TimeTrackingApiTest : ApiStandInTest() {
    @Test
    fun `startTimer sends the subject without an item id and reads the timed subject`() = runBlocking {
        reply("TimeTracking", "startTimer", """{"type":"Issue","id":"issue-1","projectId":"p-1"}""")

        // A null item id must leave the item key out of the payload entirely.
        val subject = api.timeTracking().startTimer(TimeTrackingSubjectType.Issue, "issue-1", null)

        assertEquals(TimeTrackingSubject(TimeTrackingSubjectType.Issue, "issue-1", "p-1"), subject)
        // The payload is compared as a whole Jackson tree, so key order is ignored but any extra
        // key fails the test.
        assertEquals(mapper.readTree("""{"subjectType":"Issue","subject":"issue-1"}"""), payload("TimeTracking", "startTimer"))
    }
}
