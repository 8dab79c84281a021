package circlet.permissions

import circlet.common.permissions.AppFeatureFlag
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.ui
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FeatureFlagsVmTest {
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

    private fun workspace(): WorkspaceImpl {
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(mapper.readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        return WorkspaceImpl(lifetime.nested(), server.url, client)
    }

    private fun myFlags(vararg flags: Pair<String, Boolean>) = server.replies.set("FeatureFlags", "getMyFeatureFlags", Reply(mapper.readTree(
        flags.joinToString(",", "[", "]") { (name, enabled) ->
            """{"flag":{"name":"$name","description":"","status":"WIP","owner":"","since":{"year":2023,"month":5,"day":2}},
                "enabled":$enabled,"notEditableReason":"NOT_ADMIN"}"""
        }), null))

    @Test
    fun `the member's flags come from the server and only the enabled ones are on`() = runBlocking(ui) {
        myFlags(AppFeatureFlag.SavedMessages.name to true, AppFeatureFlag.PartialUserPresence.name to false)
        val flags = workspace().featureFlags

        withTimeout(10_000) { flags.awaitFirstLoad(lifetime) }

        assertEquals(FeatureFlagsVm.State(FeatureFlagsVm.Origin.SERVER, listOf(AppFeatureFlag.SavedMessages.name)), flags.state.value)
        assertTrue(flags.isEnabled(AppFeatureFlag.SavedMessages).value)
        assertFalse(flags.isEnabled(AppFeatureFlag.PartialUserPresence).value)
    }

    @Test
    fun `flags stored by an earlier session serve while the server fails`() = runBlocking(ui) {
        myFlags(AppFeatureFlag.SavedMessages.name to true)
        withTimeout(10_000) { workspace().featureFlags.awaitFirstLoad(lifetime) }
        server.replies.set("FeatureFlags", "getMyFeatureFlags", Reply(null, mapper.readTree("""{"message":"down"}""")))

        val flags = workspace().featureFlags
        withTimeout(10_000) { flags.awaitFirstLoad(lifetime) }

        assertEquals(FeatureFlagsVm.Origin.PERSISTENCE, flags.state.value.origin)
        assertTrue(flags.isEnabled(AppFeatureFlag.SavedMessages.name).value)
    }
}
