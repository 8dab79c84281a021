package circlet.workspaces

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import runtime.RpcException
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class WorkspaceImplTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()

    private fun client(token: String) = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `a workspace over a connected client exposes its server and the signed-in member`() {
        val profile = ObjectMapper().readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""
        )
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(profile, null))

        val workspace: Workspace = WorkspaceImpl(lifetime, server.url, client(server.auth.issueToken()))

        assertEquals(server.url, workspace.server)
        assertEquals("jdoe", workspace.me.value.username)
        assertEquals("p1", workspace.meID)
        val call = server.requests.of("TeamDirectoryProfiles", "getProfile").single()
        assertEquals("Me", call.payload["profile"]["className"].asText())
    }

    @Test
    fun `a refused token fails building the workspace`() {
        assertThrows<RpcException> { WorkspaceImpl(lifetime, server.url, client("not-a-token")) }
    }
}
