package circlet.settings

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.vm.await
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.ui
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SettingsVMTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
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
    fun `resetting a channel's notification settings asks the server for that channel, and fails without a channel`() = runBlocking(ui) {
        server.replies.set("M2", "resetContactNotificationSettings", Reply(null, null))

        withTimeout(10_000) { SettingsVM(lifetime, client, "ch1").resetSettings(true).await(lifetime) }
        assertFailsWith<Exception> { withTimeout(10_000) { SettingsVM(lifetime, client, null).resetSettings(true).await(lifetime) } }

        assertEquals(ObjectMapper().readTree("""{"channels":["ch1"]}"""),
            server.requests.of("M2", "resetContactNotificationSettings").single().payload)
    }
}
