/*
 * Checks GotoLocationSource against the stub server's FindEverything.all reply. Each found
 * location should become an item in the locations section, carrying the weight and star the server
 * sent. The request should ask only for the Location type with the typed query. A query whose
 * offset lies past the first batch should give nothing and make no request.
 */
package circlet.gotoEverything

import circlet.gotoEverything.providers.GotoLocationSource
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.matchers.patternMatcher
import kotlin.test.Test
import kotlin.test.assertEquals

class GotoLocationSourceTest : WorkspaceStandInTest() {
    private fun source(): GotoLocationSource {
        // API classes are registered before the source reads the className-typed reply.
        registerApiClasses()
        return GotoLocationSource(lifetime, workspace(), null, SectionModel.default("locations"))
    }

    @Test
    fun `the locations the server finds become items of the section with the server's weights`() = runBlocking {
        reply("FindEverything", "all", """[{"tag":"Location","batch":{"next":"1","totalCount":1,"data":[
            {"weight":7,"details":{"className":"GoToLocationData","starred":true,
             "location":{"id":"l1","name":"Berlin","archived":false,"arenaId":"locations"}}}]}}]""")

        val response = source().load(lifetime, BatchQuery(patternMatcher("ber"), 0, 10))

        val item = response.items.single()
        // The key joins location/ with the location id, and the text is the location's name.
        assertEquals("location/l1" to "Berlin", item.key to item.text)
        assertEquals(7, item.weight)
        assertEquals(true, item.isStarred)
        assertEquals("locations", item.section?.key)
        val request = server.requests.of("FindEverything", "all").single().payload
        assertEquals(mapper.readTree("""["Location"]"""), request["types"])
        assertEquals("ber", request["query"].asText())
    }

    @Test
    fun `past the first batch there is nothing more to ask`() = runBlocking {
        // Offset 10 with size 10 is past the first batch; no reply is set, and the empty request
        // list shows the server is never asked.
        val response = source().load(lifetime, BatchQuery(patternMatcher("ber"), 10, 10))

        assertEquals(emptyList(), response.items)
        assertEquals(emptyList(), server.requests.of("FindEverything", "all"))
    }
}
