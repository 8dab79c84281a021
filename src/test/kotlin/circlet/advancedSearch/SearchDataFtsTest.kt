/*
 * Checks the route searchDataFts takes when the API versions grant the flag "fts" at version 5.
 * The request must go to "FullTextSearch" "searchData" carrying the pattern, both hits must be
 * parsed, and the plain "search" endpoint must stay untouched.
 */
package circlet.advancedSearch

import circlet.client.api.ApiStandInTest
import circlet.client.api.impl.fullTextSearch
import circlet.workspaces.ApiVersionsVm
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import runtime.batch.BatchInfo
import runtime.reactive.property
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SearchDataFtsTest : ApiStandInTest() {
    /**
     * Both hits share the key "teams", and their refs are plain "teams:t1" style strings rather
     * than objects.
     */
    private val hits = """{"next":"2","totalCount":2,"data":[
        {"score":2.5,"id":"t1","key":"teams","title":"Backend","snippets":[],"details":{"className":"TeamHitDetails","ref":"teams:t1"}},
        {"score":1.0,"id":"t2","key":"teams","title":"Backend QA","snippets":[],"details":{"className":"TeamHitDetails","ref":"teams:t2"}}]}"""

    init {
        // the plug-in registers the API classes before it builds a client
        registerApiClasses()
    }

    /**
     * Builds the versions from the flag map and the version string, each wrapped in a property,
     * with a new lifetime.
     */
    private fun versions(flags: Map<String, Set<Int>>) = ApiVersionsVm(LifetimeSource(), property(flags), property("2022.1"))

    @Test
    fun `with the custom scorer granted a search in details goes to searchData`() = runBlocking {
        reply("FullTextSearch", "searchData", hits)

        // The arguments are positional. The trailing !! fails the test if no batch comes back.
        val batch = api.fullTextSearch().searchDataFts(versions(mapOf("fts" to setOf(5))), "teams", "back", BatchInfo("0", 10), null, null, false, true)!!

        assertEquals(2, batch.data.size)
        // The pattern goes into the payload unchanged.
        assertEquals("back", payload("FullTextSearch", "searchData")["pattern"].asText())
        assertTrue(server.requests.of("FullTextSearch", "search").isEmpty())
    }
}
