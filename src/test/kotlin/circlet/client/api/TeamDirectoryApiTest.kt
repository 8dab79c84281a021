/*
 * Checks that stats reads the three counts into TD_Stats and sends only the filter that was given,
 * location, leaving the two null ones out.
 */
package circlet.client.api

import circlet.client.api.impl.teamDirectory
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class TeamDirectoryApiTest : ApiStandInTest() {
    @Test
    fun `team directory stats leave out the filters not given`() = runBlocking {
        reply("TeamDirectory", "stats", """{"members":12,"teams":3,"locations":2}""")

        val stats = api.teamDirectory().stats(null, "berlin", null)

        assertEquals(TD_Stats(12, 3, 2), stats)
        assertEquals(mapper.readTree("""{"location":"berlin"}"""), payload("TeamDirectory", "stats"))
    }
}
