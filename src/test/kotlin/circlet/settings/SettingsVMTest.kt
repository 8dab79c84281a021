/*
 * Checks that SettingsVM.resetSettings sends resetContactNotificationSettings for its channel id,
 * and fails when it has no channel. Only one request reaches the server, and it lists ch1.
 */
package circlet.settings

import circlet.vm.await
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.ui
import stubs.server.Reply
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SettingsVMTest : WorkspaceStandInTest() {
    @Test
    fun `resetting a channel's notification settings asks the server for that channel, and fails without a channel`() = runBlocking(ui) {
        server.replies.set("M2", "resetContactNotificationSettings", Reply(null, null))

        withTimeout(10_000) { SettingsVM(lifetime, client, "ch1").resetSettings(true).await(lifetime) }
        // With a null channel the awaited result throws, and single() below confirms this sent no
        // second request.
        assertFailsWith<Exception> { withTimeout(10_000) { SettingsVM(lifetime, client, null).resetSettings(true).await(lifetime) } }

        assertEquals(mapper.readTree("""{"channels":["ch1"]}"""),
            server.requests.of("M2", "resetContactNotificationSettings").single().payload)
    }
}
