/*
 * Tests the AI client calls against a stub server. Each test sets a canned JSON reply for one
 * service and method, then makes the call through a KCircletClient that presents a token the stub
 * itself issued. It then checks both the parsed result and the JSON payload the stub recorded.
 * Most calls go through aIExperimental, and correct goes through ai. The client's lifetime and the
 * server end after each test.
 */
package circlet.ai

import circlet.ai.api.impl.aIExperimental
import circlet.ai.api.impl.ai
import circlet.client.api.GrazieProblemFixPart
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
import kotlin.test.assertFalse

class AIApiTest {
    /**
     * The server is started while the test instance is built, before any test body runs.
     */
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    /**
     * The token source returns the same issued token on every call.
     */
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    private val ai = api.aIExperimental()
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `addPrompt sends its arguments and parses the stored template`() = runBlocking {
        // updated is given in epoch milliseconds, and updatedBy is a selector string.
        server.replies.set("AIExperimental", "addPrompt", Reply(mapper.readTree(
            """{"id":"p1","promptText":"Sum up {text}","type":"summary","personal":true,"updated":1700000000000,"updatedBy":"members:u1"}"""), null))

        val template = ai.addPrompt("summary", "Sum up {text}", true)

        assertEquals("p1", template.id)
        assertEquals(1700000000000, template.updated.epochMillis)
        assertEquals("members:u1", template.updatedBy.selector())
        // The first argument is sent as contextType, and the text and the personal flag pass
        // through as they are. The payload has exactly these three fields.
        assertEquals(mapper.readTree("""{"contextType":"summary","promptText":"Sum up {text}","personal":true}"""),
            server.requests.of("AIExperimental", "addPrompt").single().payload)
    }

    @Test
    fun `translate leaves out the languages not given`() = runBlocking {
        server.replies.set("AIExperimental", "translate", Reply(mapper.readTree(
            """{"text":"Hallo","translation":"Hello","fromLang":{"code":"de","name":"German"},"toLang":{"code":"en","name":"English"}}"""), null))

        // A null source language must leave fromLang out of the payload rather than send it as
        // null. The reply still supplies fromLang "de".
        val translation = ai.translate("Hallo", null, "en")

        assertEquals("Hello", translation.translation)
        assertEquals("de", translation.fromLang.code)
        val payload = server.requests.of("AIExperimental", "translate").single().payload
        assertFalse(payload.has("fromLang"))
        assertEquals("en", payload["toLang"].asText())
    }

    @Test
    fun `prompts sends the batch info and reads a page of templates`() = runBlocking {
        server.replies.set("AIExperimental", "prompts", Reply(mapper.readTree(
            """{"next":"2","totalCount":3,"data":[{"id":"p2","promptText":"x","type":"t","personal":false,"updated":1,"updatedBy":"members:u2"}]}"""), null))

        // BatchInfo("0", 2) must be sent as offset "0" and batchSize 2. The reply's next "2" comes
        // back unchanged, even though the page holds a single template out of a total of 3.
        val batch = ai.prompts(runtime.batch.BatchInfo("0", 2))

        assertEquals(listOf("p2"), batch.data.map { it.id })
        assertEquals("2", batch.next)
        assertEquals(mapper.readTree("""{"batchInfo":{"batchSize":2,"offset":"0"}}"""),
            server.requests.of("AIExperimental", "prompts").single().payload)
    }

    @Test
    fun `correct sends the sentences and reads each fix part by its class name`() = runBlocking {
        server.replies.set("AI", "correct", Reply(mapper.readTree("""[{"sentence":"I has","problems":[{"message":"Agreement",
            "info":{"id":"r1","displayName":"Agreement","category":"GRAMMAR","service":"RULE"},
            "highlighting":{"always":[{"start":2,"length":3}],"onHover":[]},
            "fixes":[{"parts":[{"className":"Context","text":"I "},{"className":"Change","range":{"start":2,"length":3},"text":"have"}]}]}]}]"""), null))

        val correction = api.ai().correct("en", listOf("I has")).single()

        // The expected Change carries the same range, start 2 and length 3, as a TextRange.
        assertEquals(listOf(GrazieProblemFixPart.Context("I "), GrazieProblemFixPart.Change(runtime.text.TextRange(2, 3), "have")),
            correction.problems.single().fixes.single().parts)
        // The sentences are sent as the "sentences" array, in order.
        assertEquals("I has", server.requests.of("AI", "correct").single().payload["sentences"][0].asText())
    }
}
