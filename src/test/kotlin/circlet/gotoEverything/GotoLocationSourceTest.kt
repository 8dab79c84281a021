package circlet.gotoEverything

import circlet.client.api.ApiStandInTest
import circlet.gotoEverything.providers.GotoLocationSource
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.matchers.patternMatcher
import kotlin.test.Test
import kotlin.test.assertEquals

class GotoLocationSourceTest : ApiStandInTest() {
    private val lifetime = LifetimeSource()

    @AfterEach
    fun end() = lifetime.terminate()

    private fun source(): GotoLocationSource {
        registerApiClasses()
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })
        return GotoLocationSource(lifetime, WorkspaceImpl(lifetime, server.url, client), null, SectionModel.default("locations"))
    }

    @Test
    fun `the locations the server finds become items of the section with the server's weights`() = runBlocking {
        reply("FindEverything", "all", """[{"tag":"Location","batch":{"next":"1","totalCount":1,"data":[
            {"weight":7,"details":{"className":"GoToLocationData","starred":true,
             "location":{"id":"l1","name":"Berlin","archived":false,"arenaId":"locations"}}}]}}]""")

        val response = source().load(lifetime, BatchQuery(patternMatcher("ber"), 0, 10))

        val item = response.items.single()
        assertEquals("location/l1" to "Berlin", item.key to item.text)
        assertEquals(7, item.weight)
        assertEquals(true, item.isStarred)
        assertEquals("locations", item.section?.key)
        assertEquals(mapper.readTree("""["Location"]"""), payload("FindEverything", "all")["types"])
        assertEquals("ber", payload("FindEverything", "all")["query"].asText())
    }

    @Test
    fun `past the first batch there is nothing more to ask`() = runBlocking {
        val response = source().load(lifetime, BatchQuery(patternMatcher("ber"), 10, 10))

        assertEquals(emptyList(), response.items)
        assertEquals(emptyList(), server.requests.of("FindEverything", "all"))
    }
}
