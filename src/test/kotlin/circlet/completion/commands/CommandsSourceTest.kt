/*
 * Drives CommandsSource through a real client against a stub server. The server's reply to
 * listCommands is set first, then one page is loaded, and its items, position and request payload
 * are checked. The server, lifetime and issued token belong to the test instance and are torn down
 * after each test.
 */
package circlet.completion.commands

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.batchSource.BatchQuery
import runtime.matchers.PatternMatcher
import stubs.server.Reply
import stubs.server.StubServer

class CommandsSourceTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    /**
     * The token source hands back the token the stub server issued, so the client's calls carry
     * it.
     */
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        // The client was built on this lifetime, so the lifetime is ended before the server it
        // talks to stops.
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `the commands of the chat's application that match the typed text come a page at a time`() = runBlocking {
        server.replies.set("ApplicationsMC", "listCommands", Reply(mapper.readTree(
            """[{"name":"deploy","description":"Deploy the app"},{"name":"help","description":"List commands"},
                {"name":"deploy-all","description":"Deploy everything"}]"""), null))
        val source = CommandsSource(lifetime, client, "app-1")

        // Offset 1, size 1: of the two commands matching "deploy" (deploy, deploy-all), the first
        // is skipped and only deploy-all comes back.
        val second = source.load(lifetime, BatchQuery(PatternMatcher("deploy"), 1, 1))

        assertEquals(listOf("deploy-all"), second.items.map { it.key })
        assertEquals(listOf("Deploy everything"), second.items.map { it.secondaryText })
        // Position 2 is the offset 1 plus the one item returned.
        assertEquals(2, second.position)
        // The application id given to the source is expected in the request as serviceId.
        assertEquals(mapper.readTree("""{"serviceId":"app-1"}"""), server.requests.of("ApplicationsMC", "listCommands").single().payload)
    }
}
