/*
 * Tests the team section of the weighted full-text search against a stubbed "FullTextSearch"
 * "search" endpoint. Each test queues a reply and loads a batch of up to 10 from position "0" for
 * a pattern. It then checks the order of the keys, the matches, the next position, or that no
 * request was made at all. source builds a new data source over a single-org workspace, and team
 * renders one hit as JSON.
 */
package circlet.advancedSearch

import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.RoutingSettings
import circlet.platform.api.settings.ApiFlags
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.matchers.patternMatcher
import kotlin.test.Test
import kotlin.test.assertEquals

class FullTextSearchDataSourceBaseTest : WorkspaceStandInTest() {
    /** The advanced search's source of teams. */
    private fun source(): WeightedFullTextSearchDataSource {
        // the plug-in registers the API classes before it builds a client
        registerApiClasses()
        val settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), emptyArray(), null, null,
            versions = ApiFlags(emptyList()))
        val context = CommonSearchContext(workspace(settings = settings), allowEmptyQuery = false)
        return WeightedFullTextSearchDataSource(lifetime, context, SectionModel(2097152, "Teams", "teams"))
    }

    /**
     * The id serves as the hit's key and as its ref id. The snippets list is empty, so the matches
     * expected later cannot come from the reply's snippets.
     */
    private fun team(id: String, name: String, score: Double) = """{"score":$score,"id":"$id","key":"$id","title":"$name","snippets":[],
        "details":{"className":"TeamHitDetails","ref":{"id":"$id","name":"$name","description":"","archived":false,"arenaId":"teams"}}}"""

    @Test
    fun `hits that match alike come back by score, then by title`() = runBlocking {
        // t2 and t3 share the score 3.0, so the title decides between them: "Backend" comes before
        // "Web". t1, with 1.0, comes last.
        reply("FullTextSearch", "search", """{"next":"3","totalCount":3,"data":[${team("t1", "QA", 1.0)},${team("t2", "Web", 3.0)},${team("t3", "Backend", 3.0)}]}""")

        val response = source().load(lifetime, BatchQuery(patternMatcher("team"), "0", 10))

        assertEquals(listOf("t3", "t2", "t1"), response.items.map { it.key })
        assertEquals(listOf("Backend", "Team"), response.items.first().matches.map { it.snippet })
        // The position is the reply's "next" value.
        assertEquals("3", response.position)
    }

    @Test
    fun `a team whose name matches the pattern comes before those the server scores higher`() = runBlocking {
        // The server scores "Web" 3.0 and "Backend" 1.0, but the pattern "back" matches the name
        // "Backend", so t1 is expected first.
        reply("FullTextSearch", "search", """{"next":"2","totalCount":2,"data":[${team("t2", "Web", 3.0)},${team("t1", "Backend", 1.0)}]}""")

        val response = source().load(lifetime, BatchQuery(patternMatcher("back"), "0", 10))

        assertEquals(listOf("t1", "t2"), response.items.map { it.key })
    }

    @Test
    fun `an empty query without filters asks the server nothing`() = runBlocking {
        // The pattern is empty, and the context was built with allowEmptyQuery set to false.
        val response = source().load(lifetime, BatchQuery(patternMatcher(""), "0", 10))

        assertEquals(emptyList(), response.items)
        // No request must have reached the search endpoint.
        assertEquals(emptyList(), server.requests.of("FullTextSearch", "search"))
    }
}
