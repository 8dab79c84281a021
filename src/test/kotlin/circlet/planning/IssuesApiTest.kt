package circlet.planning

import circlet.planning.api.impl.issues
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class IssuesApiTest {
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
    fun `findTagPaths leaves out a null query and reads the page of paths`() = runBlocking {
        server.replies.set("Issues", "findTagPaths", Reply(mapper.readTree(
            """{"next":"1","totalCount":1,"data":[["backend","api"]]}"""), null))

        val batch = api.issues().findTagPaths(null, BatchInfo("0", 10))

        assertEquals(listOf(listOf("backend", "api")), batch.data)
        assertEquals("1", batch.next)
        assertEquals(mapper.readTree("""{"batchInfo":{"offset":"0","batchSize":10}}"""),
            server.requests.of("Issues", "findTagPaths").single().payload)
    }
}
