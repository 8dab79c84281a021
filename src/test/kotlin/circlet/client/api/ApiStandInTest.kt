/*
 * Base class for API call tests. Each instance starts a StubServer on port 0, issues a token and
 * exposes the HttpApiService of a KCircletClient that presents that token. A test sets the reply
 * for a service method with reply before calling it, then reads the JSON the client sent with
 * payload. mapper parses both replies and expected JSON into trees, so comparisons ignore
 * whitespace and key order. After each test the lifetime ends and then the server stops.
 */
package circlet.client.api

import circlet.platform.client.HttpApiService
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import stubs.server.Reply
import stubs.server.StubServer

/**
 * A client connected to the in-process server stand-in, with the replies and the requests of its calls at hand.
 */
abstract class ApiStandInTest {
    protected val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    protected val api: HttpApiService = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    protected val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    /**
     * A null json gives a Reply with no body, for calls that return nothing.
     */
    protected fun reply(service: String, method: String, json: String?) =
        server.replies.set(service, method, Reply(json?.let { mapper.readTree(it) }, null))

    /**
     * single() fails unless exactly one request to this method reached the server.
     */
    protected fun payload(service: String, method: String): JsonNode = server.requests.of(service, method).single().payload
}
