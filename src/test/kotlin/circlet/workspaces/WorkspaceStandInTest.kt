/*
 * Base class for tests that need a signed-in client: each instance starts a StubServer, issues a
 * token and builds a KCircletClient over it, and stop ends the lifetime and then the server after
 * each test. Subclasses script replies with reply and then call workspace, which adds the profile
 * reply and builds a WorkspaceImpl.
 */
package circlet.workspaces

import circlet.client.api.AppSettings
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import stubs.server.Reply
import stubs.server.StubServer

/**
 * A client signed in to the in-process server stand-in, and workspaces of the member Jane Doe over it.
 */
abstract class WorkspaceStandInTest {
    protected val server = StubServer(0).start()
    protected val lifetime = LifetimeSource()
    protected val mapper = ObjectMapper()
    private val token = server.auth.issueToken()
    protected val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    /**
     * A null json gives a Reply with no body; otherwise the text is parsed here, so malformed JSON
     * throws in the test itself.
     */
    protected fun reply(service: String, method: String, json: String?) =
        server.replies.set(service, method, Reply(json?.let { mapper.readTree(it) }, null))

    /**
     * Replies must be set before this call, as the constructor talks to the server; a shorter
     * lifetime can be passed to end one workspace early.
     */
    protected fun workspace(workspaceLifetime: Lifetime = lifetime, settings: AppSettings? = null): WorkspaceImpl {
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        return WorkspaceImpl(workspaceLifetime, server.url, client, settings)
    }
}
