package circlet.client.api.impl

import circlet.client.api.ApiStandInTest
import circlet.client.api.ProjectHitDetails
import circlet.client.api.PublicChannelsFilter
import circlet.client.api.TeamHitDetails
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import runtime.batch.BatchInfo
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs

class ApiClassesDeserializerTest : ApiStandInTest() {
    init {
        // the plug-in registers the API classes before it builds a client
        registerApiClasses()
    }

    @Test
    fun `search hits are read by the class names of their details and a filter is written with its class name`() = runBlocking {
        reply("FullTextSearch", "search", """{"next":"2","totalCount":2,"data":[
            {"score":2.0,"id":"t1","key":"teams","title":"Backend","snippets":[],"details":{"className":"TeamHitDetails","ref":"teams:t1"}},
            {"score":1.0,"id":"p1","key":"projects","title":"Backend app","snippets":[],"details":{"className":"ProjectHitDetails","ref":"projects:p1"}}]}""")

        val hits = api.fullTextSearch().search(BatchInfo("0", 10), "backend", false, false, listOf("teams", "projects"), listOf(PublicChannelsFilter()))!!.data

        assertEquals("t1", assertIs<TeamHitDetails>(hits[0].details).ref.id)
        assertEquals("p1", assertIs<ProjectHitDetails>(hits[1].details).ref.id)
        assertEquals(mapper.readTree("""[{"className":"PublicChannelsFilter"}]"""), payload("FullTextSearch", "search")["queryFilter"])
    }
}
