/*
 * Checks that DefaultMessageListProvider loads a page of older channel messages through the chat
 * service's load3 call and resolves the references it returns. A StubServer answers load3 with two
 * record references and resolveRecords with the matching records. The client authenticates with a
 * token that the server itself issued. The test also compares the exact JSON payload the provider
 * sent.
 */
package circlet.m2.channel

import circlet.client.api.LoadDirection
import circlet.client.api.impl.m2
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.resolve
import com.fasterxml.jackson.databind.ObjectMapper
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.featureFlags.FeatureFlagsProviderProxy
import stubs.server.Reply
import stubs.server.StubServer

class DefaultMessageListProviderTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        // Ends the client's lifetime and then stops the server after each test.
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `a page of older channel messages comes from the chat service with its records resolved`() = runBlocking {
        // the plug-in registers the API classes before it builds a client
        registerApiClasses()
        // load3 answers with references made of arena id and record id; the records themselves
        // come from the resolveRecords reply set next.
        server.replies.set("M2", "load3", Reply(mapper.readTree("""{"messages":["m2-items_c1:m1","m2-items_c1:m2"]}"""), null))
        server.replies.set("RefService", "resolveRecords", Reply(mapper.readTree(
            """[{"arenaId":"m2-items_c1","etag":"1","records":[
                {"className":"ChannelItemRecord","id":"m1","text":"hello","author":{"name":"Jane"},
                 "created":{"value":"2024-01-01T10:00:00Z"},"time":1,"arenaId":"m2-items_c1","archived":false,"channelId":"c1"},
                {"className":"ChannelItemRecord","id":"m2","text":"bye","author":{"name":"Jane"},
                 "created":{"value":"2024-01-01T10:01:00Z"},"time":2,"arenaId":"m2-items_c1","archived":false,"channelId":"c1"}]}]"""), null))
        // The feature flags proxy is bound to the test lifetime.
        val provider = DefaultMessageListProvider(client.api.m2(), FeatureFlagsProviderProxy(lifetime))

        val range = provider.load("c1", null, 2, LoadDirection.Prev)

        // Each reference resolves to the matching record, and the texts keep the order load3
        // listed them in.
        assertEquals(listOf("hello", "bye"), range.messages.map { it.resolve().text })
        // The request names the channel as an object tagged Id and passes limit and direction; the
        // null anchor is absent from the payload.
        assertEquals(mapper.readTree("""{"channel":{"className":"Id","id":"c1"},"limit":2,"direction":"Prev"}"""),
            server.requests.of("M2", "load3").single().payload)
    }
}
