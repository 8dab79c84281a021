/*
 * Builds WorkspaceImpl against a StubServer and checks what it reads: the signed-in profile
 * through TeamDirectoryProfiles.getProfile and, when built through createWorkspace, the API flags,
 * the server version and the organization settings. serveProfile must run before a workspace is
 * built, because the constructor already needs the profile. A token the server did not issue makes
 * construction throw RpcException.
 */
package circlet.workspaces

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import com.intellij.space.components.createWorkspace
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import runtime.RpcException
import runtime.reactive.awaitLoaded
import runtime.reactive.awaitNotNull
import runtime.ui
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class WorkspaceImplTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()

    /**
     * Each call builds a new client whose TokenSource always returns the given token.
     */
    private fun client(token: String) = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    private fun serveProfile() {
        // The profile record p1 in the "members" arena, returned for any getProfile request.
        val profile = ObjectMapper().readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""
        )
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(profile, null))
    }

    @Test
    fun `a workspace over a connected client exposes its server and the signed-in member`() {
        serveProfile()

        // No awaiting follows, so the constructor has already fetched the profile by the time it
        // returns.
        val workspace: Workspace = WorkspaceImpl(lifetime, server.url, client(server.auth.issueToken()))

        assertEquals(server.url, workspace.server)
        assertEquals("jdoe", workspace.me.value.username)
        assertEquals("p1", workspace.meID)
        val call = server.requests.of("TeamDirectoryProfiles", "getProfile").single()
        // The profile is asked for with the "Me" selector rather than by id.
        assertEquals("Me", call.payload["profile"]["className"].asText())
    }

    @Test
    fun `a workspace built as the plug-in builds it takes its API flags from the server's settings`() = runBlocking(ui) {
        serveProfile()
        val orgSettings = ObjectMapper().readTree("""{"availableRightsCodes":["ViewIssues"],"isSpaceCode":true}""")
        server.replies.set("Settings", "getOrgSettings", Reply(orgSettings, null))

        // createWorkspace takes a raw token and builds its own client from it.
        val workspace = createWorkspace(lifetime, server.url, server.auth.issueToken())

        // a 2024.1 server has the calls of the flags obsolete by then, the organization settings among them
        assertEquals(true, workspace.orgSettingsVm.isSpaceCode.awaitLoaded(timeoutMs = 10_000))
        assertEquals(setOf("ViewIssues"), workspace.orgSettingsVm.allRights.awaitLoaded(timeoutMs = 10_000))
        // awaitNotNull waits until the flags are fetched; the empty map means no flag is granted
        // by name.
        assertEquals(emptyMap(), withTimeout(10_000) { workspace.apiVersionsVm.flags.awaitNotNull(lifetime) })
        assertEquals("2024.1", workspace.apiVersionsVm.serverVersion.value)
    }

    @Test
    fun `a refused token fails building the workspace`() {
        // "not-a-token" was never issued by server.auth, so the constructor throws instead of
        // returning a workspace.
        assertThrows<RpcException> { WorkspaceImpl(lifetime, server.url, client("not-a-token")) }
    }
}
