/*
 * Tests the HTTP path of API proxy calls against a StubServer. A KCircletClient, holding a token
 * the server issued, sends each call. The server records the service, method, payload and token of
 * each call and hands back the reply value or the failure. Each test first sets its reply for one
 * AIExperimental method, and the after-each hook terminates the lifetime and stops the server.
 */
package circlet.platform.client

import circlet.ai.api.impl.aIExperimental
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import runtime.RpcException
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class HttpApiServiceTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val json = JsonNodeFactory.instance

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `a proxy call reaches the server with its arguments and token, and the reply comes back parsed`() = runBlocking {
        // A reply with a value and no error. The text node must come back as the String result.
        server.replies.set("AIExperimental", "index", Reply(json.textNode("index-7"), null))

        assertEquals("index-7", client.api.aIExperimental().index())
        val call = server.requests.of("AIExperimental", "index").single()
        assertEquals(token, call.token)
    }

    @Test
    fun `a failure reply reaches the caller as RpcException`() = runBlocking {
        // A reply with no value and an error object carrying message makes the call fail.
        server.replies.set("AIExperimental", "cancelMessage", Reply(null, json.objectNode().put("message", "No such message")))

        // assertThrows takes a plain lambda, so the suspend call runs in its own nested
        // runBlocking.
        val e = assertThrows<RpcException> { runBlocking { client.api.aIExperimental().cancelMessage("m1") } }
        // The exception message is the error's message field.
        assertEquals("No such message", e.message)
        assertEquals("m1", server.requests.of("AIExperimental", "cancelMessage").single().payload["message"].asText())
    }

    @Test
    fun `a refused token fails the call with RpcException`() = runBlocking {
        // A client whose token the server never issued.
        val stranger = KCircletClient(lifetime, server.url, object : TokenSource {
            override suspend fun token() = TokenInfo("not-a-token")
        })
        assertThrows<RpcException> { runBlocking { stranger.api.aIExperimental().index() } }
        // Ending with Unit makes runBlocking return Unit rather than the exception that
        // assertThrows returns.
        Unit
    }
}
