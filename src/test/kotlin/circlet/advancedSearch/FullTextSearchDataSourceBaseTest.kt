package circlet.advancedSearch

import circlet.client.api.ApiStandInTest
import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.EntityHit
import circlet.client.api.RoutingSettings
import circlet.platform.api.settings.ApiFlags
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import runtime.batchSource.BatchQuery
import runtime.batchSource.SortableItem
import runtime.matchers.patternMatcher
import kotlin.test.Test
import kotlin.test.assertEquals

class FullTextSearchDataSourceBaseTest : ApiStandInTest() {
    private class Item(override val key: String, override val weight: Int, val title: String) : SortableItem

    /** Every hit as an item of the same match weight, so the server's scores decide the order. */
    private class TeamsSource(lifetime: Lifetime, context: SearchContext) :
        FullTextSearchDataSourceBase<Item>(lifetime, context, "teams", false, false) {
        override fun toItem(hit: EntityHit, query: BatchQuery<String>) = Item(hit.id, 5, hit.title)
        override fun getTitle(item: Item) = item.title
    }

    private val lifetime = LifetimeSource()

    @AfterEach
    fun end() = lifetime.terminate()

    private fun source(): TeamsSource {
        // the plug-in registers the API classes before it builds a client
        registerApiClasses()
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })
        val settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), emptyArray(), null, null,
            versions = ApiFlags(emptyList()))
        return TeamsSource(lifetime, CommonSearchContext(WorkspaceImpl(lifetime, server.url, client, settings), allowEmptyQuery = false))
    }

    @Test
    fun `hits of equal match come back by score, then by title`() = runBlocking {
        reply("FullTextSearch", "search", """{"next":"3","totalCount":3,"data":[
            {"score":1.0,"id":"t1","key":"teams","title":"QA","snippets":[],"details":{"className":"TeamHitDetails","ref":"teams:t1"}},
            {"score":3.0,"id":"t2","key":"teams","title":"Web","snippets":[],"details":{"className":"TeamHitDetails","ref":"teams:t2"}},
            {"score":3.0,"id":"t3","key":"teams","title":"Backend","snippets":[],"details":{"className":"TeamHitDetails","ref":"teams:t3"}}]}""")

        val response = source().load(lifetime, BatchQuery(patternMatcher("team"), "0", 10))

        assertEquals(listOf("t3", "t2", "t1"), response.items.map { it.key })
        assertEquals("3", response.position)
    }

    @Test
    fun `an empty query without filters asks the server nothing`() = runBlocking {
        val response = source().load(lifetime, BatchQuery(patternMatcher(""), "0", 10))

        assertEquals(emptyList(), response.items)
        assertEquals(emptyList(), server.requests.of("FullTextSearch", "search"))
    }
}
