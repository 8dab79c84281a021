/*
 * Checks how the workspace's feature flags view model loads the member's flags. myFlags makes the
 * server answer getMyFeatureFlags with one entry for each name and enabled pair. state holds where
 * the flags came from and the names of the enabled ones. A second workspace on a fresh nested
 * lifetime shows that flags kept from an earlier load are used when the server call fails.
 */
package circlet.permissions

import circlet.common.permissions.AppFeatureFlag
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.nested
import org.junit.jupiter.api.Test
import runtime.ui
import stubs.server.Reply
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FeatureFlagsVmTest : WorkspaceStandInTest() {
    /**
     * Every entry has the same description, status, owner, since and notEditableReason; only name
     * and enabled vary.
     */
    private fun myFlags(vararg flags: Pair<String, Boolean>) = reply("FeatureFlags", "getMyFeatureFlags",
        flags.joinToString(",", "[", "]") { (name, enabled) ->
            """{"flag":{"name":"$name","description":"","status":"WIP","owner":"","since":{"year":2023,"month":5,"day":2}},
                "enabled":$enabled,"notEditableReason":"NOT_ADMIN"}"""
        })

    @Test
    fun `the member's flags come from the server and only the enabled ones are on`() = runBlocking(ui) {
        myFlags(AppFeatureFlag.SavedMessages.name to true, AppFeatureFlag.PartialUserPresence.name to false)
        val flags = workspace().featureFlags

        withTimeout(10_000) { flags.awaitFirstLoad(lifetime) }

        // The origin is SERVER and only SavedMessages is listed; the disabled flag is left out.
        assertEquals(FeatureFlagsVm.State(FeatureFlagsVm.Origin.SERVER, listOf(AppFeatureFlag.SavedMessages.name)), flags.state.value)
        assertTrue(flags.isEnabled(AppFeatureFlag.SavedMessages).value)
        assertFalse(flags.isEnabled(AppFeatureFlag.PartialUserPresence).value)
    }

    @Test
    fun `flags stored by an earlier session serve while the server fails`() = runBlocking(ui) {
        myFlags(AppFeatureFlag.SavedMessages.name to true)
        // The first workspace loads from the server, which gives the second workspace stored flags
        // to fall back on.
        withTimeout(10_000) { workspace(lifetime.nested()).featureFlags.awaitFirstLoad(lifetime) }
        // From here on, getMyFeatureFlags replies with an error body and no result.
        server.replies.set("FeatureFlags", "getMyFeatureFlags", Reply(null, mapper.readTree("""{"message":"down"}""")))

        val flags = workspace(lifetime.nested()).featureFlags
        withTimeout(10_000) { flags.awaitFirstLoad(lifetime) }

        // The second workspace's flags come from persistence, and a lookup by the flag's name
        // string agrees with them.
        assertEquals(FeatureFlagsVm.Origin.PERSISTENCE, flags.state.value.origin)
        assertTrue(flags.isEnabled(AppFeatureFlag.SavedMessages.name).value)
    }
}
