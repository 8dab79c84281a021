/*
 * Checks three remote dev environment services against a stub server: listing personal dev
 * environments, finding an instance type and updating a dev configuration. Replies are built as
 * Jackson trees, and each test inspects the single recorded request for the method it called. The
 * update test also parses the sent JSON back, which shows how an unset field travels. stop ends
 * the client's lifetime before stopping the server.
 */
package circlet.rd.api

import circlet.platform.api.CallContextImpl
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.rd.api.impl.parse_RdUpdateDevConfiguration
import circlet.rd.api.impl.rdDevConfigurationsService
import circlet.rd.api.impl.rdDevEnvService
import circlet.rd.api.impl.rdInstanceTypesService
import circlet.rd.api.spaceport.RdInstanceTypeIdentifier
import circlet.rd.api.spaceport.RdUpdateDevConfiguration
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.json.jsonObject
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull

class RdDevEnvironmentsApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    /**
     * Replies are built directly as Jackson trees instead of parsed text.
     */
    private val json = JsonNodeFactory.instance

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `personal dev environments come back as refs of a batch, filtered by the states sent`() = runBlocking {
        val batch = json.objectNode().put("next", "2").put("totalCount", 5)
        // Each entry is a ref string, the arena prefix followed by p1:w1; the client turns it into
        // a ref whose id is the part after the colon, so "${prefix}p1:w1" yields id w1.
        batch.putArray("data").add("${RdWorkspaceArena.prefix}p1:w1").add("${RdWorkspaceArena.prefix}p1:w2")
        server.replies.set("RdDevEnvService", "getPersonalDevEnvironments", Reply(batch, null))

        val result = client.api.rdDevEnvService().getPersonalDevEnvironments(states = listOf(RdWorkspaceState.Active))

        assertEquals("2", result.next)
        assertEquals(5, result.totalCount)
        assertEquals(listOf("w1", "w2"), result.data.map { it.id })
        val payload = server.requests.of("RdDevEnvService", "getPersonalDevEnvironments").single().payload
        // States are sent by their enum names.
        assertEquals(listOf("Active"), payload["states"].map { it.asText() })
        // no paging asked for, so none is sent
        assertFalse(payload.has("batchInfo"))
    }

    @Test
    fun `an instance type the server does not know is found as null`() = runBlocking {
        // A reply with no body must come back as null rather than fail.
        server.replies.set("RdInstanceTypesService", "find", Reply(null, null))

        assertNull(client.api.rdInstanceTypesService().find(RdInstanceTypeIdentifier.InstanceTypeId("large")))
        val identifier = server.requests.of("RdInstanceTypesService", "find").single().payload["identifier"]
        // The identifier is a tagged object: className InstanceTypeId and id large.
        assertEquals("InstanceTypeId", identifier["className"].asText())
        assertEquals("large", identifier["id"].asText())
    }

    @Test
    fun `an update of a dev configuration sends only the settings it changes, so SSH is left as it is`() = runBlocking {
        server.replies.set("RdDevConfigurationsService", "update", Reply(null, null))

        // Only name is given; every other field keeps its default.
        client.api.rdDevConfigurationsService().update("c1", RdUpdateDevConfiguration(name = "renamed"))

        val update = server.requests.of("RdDevConfigurationsService", "update").single().payload["update"]
        assertEquals("renamed", update["name"].asText())
        // A setting that is not set is omitted from the update rather than sent as null.
        assertFalse(update.has("sshEnabled"))
        // read back, the missing key leaves SSH unset too
        val context = CallContextImpl(ExtendableSerializationRegistry.global, null)
        // Equality with an update built the same way shows that a missing key parses to the same
        // default as a field left unset.
        assertEquals(RdUpdateDevConfiguration(name = "renamed"), jsonObject(update.toString()).parse_RdUpdateDevConfiguration(context))
    }
}
