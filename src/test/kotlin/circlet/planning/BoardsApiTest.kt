/*
 * Checks the boards client call that finds a board or falls back to the first starred one, for a
 * project given without a board name.
 */
package circlet.planning

import circlet.client.api.ApiStandInTest
import circlet.client.api.ProjectIdentifier
import circlet.planning.api.impl.boards
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class BoardsApiTest : ApiStandInTest() {
    @Test
    fun `findBoardOrGetFirstStarred without a name sends no key and takes a null reply as no board`() = runBlocking {
        // The server replies null, which the client returns as no board.
        reply("Boards", "findBoardOrGetFirstStarred", null)

        assertNull(api.boards().findBoardOrGetFirstStarred(ProjectIdentifier.Key("ABC"), null))
        // The payload holds only the project; the null name leaves no key.
        assertEquals(mapper.readTree("""{"project":{"className":"Key","key":"ABC"}}"""),
            payload("Boards", "findBoardOrGetFirstStarred"))
    }
}
