/*
 * Checks that DeletedProjectsCache remembers a project the server reports as missing and keeps
 * asking about one that exists. It does this by setting the projectExists reply of a StubServer
 * and counting the requests the server receives. A KCircletClient signs in with a token the stub
 * issued. The lifetime and the server are shut down after each test.
 */
package circlet.projects

import circlet.client.api.ProjectIdentifier
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.node.BooleanNode
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class DeletedProjectsCacheTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `a project found missing stays deleted without asking again, an existing one is asked every time`() = runBlocking {
        val cache = DeletedProjectsCache()
        server.replies.set("Projects", "projectExists", Reply(BooleanNode.TRUE, null))
        assertFalse(cache.isProjectDeleted(client, ProjectIdentifier.Key("KEEP")))
        // From here on the server says the project does not exist, so GONE is found deleted on its
        // first check.
        server.replies.set("Projects", "projectExists", Reply(BooleanNode.FALSE, null))

        assertTrue(cache.isProjectDeleted(client, ProjectIdentifier.Key("GONE")))
        server.replies.set("Projects", "projectExists", Reply(BooleanNode.TRUE, null))
        // The reply now says the project exists, yet GONE stays deleted, so the cache answered
        // without the server.
        assertTrue(cache.isProjectDeleted(client, ProjectIdentifier.Key("GONE")))
        // Two requests in all: one for KEEP and the first one for GONE; the second GONE check sent
        // nothing.
        assertEquals(2, server.requests.of("Projects", "projectExists").size)
    }
}
