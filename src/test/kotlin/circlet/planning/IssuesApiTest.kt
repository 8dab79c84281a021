package circlet.planning

import circlet.client.api.ApiStandInTest
import circlet.planning.api.impl.issues
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import kotlin.test.assertEquals

class IssuesApiTest : ApiStandInTest() {
    @Test
    fun `findTagPaths leaves out a null query and reads the page of paths`() = runBlocking {
        reply("Issues", "findTagPaths", """{"next":"1","totalCount":1,"data":[["backend","api"]]}""")

        // The null query is left out, so only batchInfo is sent. Each tag path is read as a list
        // of its segments.
        val batch = api.issues().findTagPaths(null, BatchInfo("0", 10))

        assertEquals(listOf(listOf("backend", "api")), batch.data)
        assertEquals("1", batch.next)
        assertEquals(mapper.readTree("""{"batchInfo":{"offset":"0","batchSize":10}}"""), payload("Issues", "findTagPaths"))
    }
}
