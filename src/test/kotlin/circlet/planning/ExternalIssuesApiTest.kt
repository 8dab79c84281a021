package circlet.planning

import circlet.client.api.CommonIssueFlags
import circlet.client.api.apps.ApplicationIdentifier
import circlet.planning.api.impl.externalIssues
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.RpcException
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ExternalIssuesApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `getExternalIssueTrackerProjects sends the application and reads the tracker projects with their links`() = runBlocking {
        server.replies.set("ExternalIssues", "getExternalIssueTrackerProjects", Reply(mapper.readTree("""[{"id":"t1","name":"Tracker",
            "issuePrefix":"TRK","linkReplacement":"https://tracker/{0}","spaceProjectLinks":[{"spaceProject":"PR_Project:p1","linkedAt":1000}]}]"""), null))

        val project = api.externalIssues().getExternalIssueTrackerProjects(ApplicationIdentifier.Id("app1")).single()

        assertEquals("TRK", project.issuePrefix)
        assertNull(project.issueListUrl)
        val link = project.spaceProjectLinks.single()
        assertEquals("p1", link.spaceProject.id)
        assertNull(link.targetStatusForMergeRequestMerge)
        assertEquals(1000L, link.linkedAt.epochMillis)
        assertEquals(mapper.readTree("""{"application":{"className":"Id","id":"app1"}}"""),
            server.requests.of("ExternalIssues", "getExternalIssueTrackerProjects").single().payload)
    }

    @Test
    fun `a server whose flags lack external issues fails the call before sending it`() = runBlocking {
        api.flags = mapOf(CommonIssueFlags.name to emptySet())

        assertFailsWith<RpcException> { api.externalIssues().getIssueById("x1") }
        assertTrue(server.requests.of("ExternalIssues", "getIssueById").isEmpty())
    }
}
