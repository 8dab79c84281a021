package circlet.planning

import circlet.client.api.ProjectIdentifier
import circlet.planning.api.impl.boards
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull

class BoardsApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `findBoardOrGetFirstStarred without a name sends no key and takes a null reply as no board`() = runBlocking {
        server.replies.set("Boards", "findBoardOrGetFirstStarred", Reply(null, null))

        assertNull(api.boards().findBoardOrGetFirstStarred(ProjectIdentifier.Key("ABC"), null))
        assertEquals(ObjectMapper().readTree("""{"project":{"className":"Key","key":"ABC"}}"""),
            server.requests.of("Boards", "findBoardOrGetFirstStarred").single().payload)
    }
}
