package circlet.m2.channel

import circlet.client.api.CPrincipal
import circlet.client.api.ChannelItemRecord
import circlet.client.api.LoadDirection
import circlet.client.api.impl.m2
import circlet.platform.api.KDateTime
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.resolve
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import runtime.featureFlags.FeatureFlagsProviderProxy
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.longValue
import runtime.json.stringValue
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
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `a page of older channel messages comes from the chat service with its records resolved`() = runBlocking {
        // the record's parser belongs to the API classes left out of the build
        client.registry.register("ChannelItemRecord") { json, _ ->
            val o = json.asObject()
            ChannelItemRecord(o["text"]!!.asValue().stringValue(), null, CPrincipal("Jane", null), KDateTime("2024-01-01T10:00:00Z"),
                o["time"]!!.asValue().longValue(), null, null, null, null, null, null, o["arenaId"]!!.asValue().stringValue(),
                o["id"]!!.asValue().stringValue(), false, null, null, null, null, null, "c1", null)
        }
        server.replies.set("M2", "load3", Reply(mapper.readTree("""{"messages":["m2-items_c1:m1","m2-items_c1:m2"]}"""), null))
        server.replies.set("RefService", "resolveRecords", Reply(mapper.readTree(
            """[{"arenaId":"m2-items_c1","etag":"1","records":[
                {"className":"ChannelItemRecord","id":"m1","text":"hello","time":1,"arenaId":"m2-items_c1"},
                {"className":"ChannelItemRecord","id":"m2","text":"bye","time":2,"arenaId":"m2-items_c1"}]}]"""), null))
        val provider = DefaultMessageListProvider(client.api.m2(), FeatureFlagsProviderProxy(lifetime))

        val range = provider.load("c1", null, 2, LoadDirection.Prev)

        assertEquals(listOf("hello", "bye"), range.messages.map { it.resolve().text })
        assertEquals(mapper.readTree("""{"channel":{"className":"Id","id":"c1"},"limit":2,"direction":"Prev"}"""),
            server.requests.of("M2", "load3").single().payload)
    }
}
