/*
 * Checks that searchAreas reads the fields given in the reply and leaves a field absent from the
 * reply null.
 */
package circlet.client.api

import circlet.client.api.impl.fullTextSearch
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FullTextSearchApiTest : ApiStandInTest() {
    @Test
    fun `search areas keep their optional fields absent`() = runBlocking {
        reply("FullTextSearch", "searchAreas", """[{"key":"issues","displayName":"Issues","parentGroups":["planning"],"entityKey":true}]""")

        // The result is nullable and must hold exactly one area.
        val area = api.fullTextSearch().searchAreas()!!.single()

        assertEquals("issues", area.key)
        assertEquals(listOf("planning"), area.parentGroups)
        assertTrue(area.entityKey)
        assertEquals(null, area.filter)
    }
}
