/*
 * Checks that OrgSettingsVmImpl loads isSpaceCode and allRights from Settings.getOrgSettings
 * through a KCircletClient signed in with a token the StubServer issued, and that for an older
 * server version it makes no call at all. Each test gets a new server and lifetime; stop ends the
 * lifetime before stopping the server.
 */
package circlet.workspaces

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.awaitLoaded
import runtime.reactive.property
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class OrgSettingsVmImplTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    /**
     * The token is issued before the client is built, and the TokenSource hands out the same token
     * on every call.
     */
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
    fun `the organization's rights and Space Code flag come from the server`() = runBlocking(ui) {
        val reply = ObjectMapper().readTree("""{"availableRightsCodes":["ViewIssues","EditIssues"],"isSpaceCode":true}""")
        server.replies.set("Settings", "getOrgSettings", Reply(reply, null))

        // The flag map is empty, so only the 2024.1 version allows the settings call here.
        val vm = OrgSettingsVmImpl(ApiVersionsVm(lifetime, property(emptyMap()), property("2024.1")), client, lifetime)

        // awaitLoaded waits up to ten seconds for each property to be loaded.
        assertEquals(true, vm.isSpaceCode.awaitLoaded(timeoutMs = 10_000))
        assertEquals(setOf("ViewIssues", "EditIssues"), vm.allRights.awaitLoaded(timeoutMs = 10_000))
    }

    @Test
    fun `a server without the organization settings call gives no rights and no Space Code`() = runBlocking(ui) {
        // With version 2022.1 and no flags the call is not made: isSpaceCode falls back to false,
        // allRights to null, and the server records no request.
        val vm = OrgSettingsVmImpl(ApiVersionsVm(lifetime, property(emptyMap()), property("2022.1")), client, lifetime)

        assertEquals(false, vm.isSpaceCode.awaitLoaded(timeoutMs = 10_000))
        assertNull(vm.allRights.awaitLoaded(timeoutMs = 10_000))
        assertTrue(server.requests.of("Settings", "getOrgSettings").isEmpty())
    }
}
