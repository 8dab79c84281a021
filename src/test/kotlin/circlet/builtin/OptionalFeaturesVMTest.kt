/*
 * Checks how a workspace's optionalFeaturesVM decides which optional features are enabled. The
 * inputs are the member's feature flags, the API version flags and values persisted by an earlier
 * session. myFlags sets the server's reply to getMyFeatureFlags, so a later load or forceSync sees
 * the new flags. Each test waits, for at most 10 s, for the first load before reading values.
 * Tests run on the ui dispatcher.
 */
package circlet.builtin

import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.RoutingSettings
import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.OptionalFeature
import circlet.platform.client.persistence
import circlet.platform.api.settings.ApiFlags
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.CellTracker
import runtime.reactive.property
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class OptionalFeaturesVMTest : WorkspaceStandInTest() {
    /** The member's feature flags as the server gives them: only the names in [enabled], all on. */
    private fun myFlags(vararg enabled: String) = reply("FeatureFlags", "getMyFeatureFlags",
        enabled.joinToString(",", "[", "]") { """{"flag":{"name":"$it","description":"","status":"WIP","owner":""},"enabled":true}""" })

    @Test
    fun `on a server without optional features none is enabled once the flag is on`() = runBlocking(ui) {
        // No flags are enabled yet, so the OptionalFeatures flag is off.
        myFlags()
        // The settings carry an empty ApiFlags, so the server advertises no API version flags.
        val settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), emptyArray(), null, null,
            versions = ApiFlags(emptyList()))
        val workspace = workspace(settings = settings)
        val vm = workspace.optionalFeaturesVM

        withTimeout(10_000) { vm.awaitFirstLoad(lifetime) }
        withTimeout(10_000) { workspace.featureFlags.awaitFirstLoad(lifetime) }
        // isEnabled returns a function of a CellTracker. Below it is read with
        // CellTracker.untrack.
        val first = vm.isEnabled(OptionalFeature.entries.first())

        assertEquals(emptySet(), vm.enabledOptionalFeatures.value)
        // While the OptionalFeatures flag is off, the first feature counts as enabled even though
        // the enabled set is empty.
        assertTrue(first(CellTracker.untrack))
        myFlags(AppFeatureFlag.OptionalFeatures.name)
        // forceSync reloads the flags, so the reply set just above takes effect.
        withTimeout(10_000) { workspace.featureFlags.forceSync() }
        // Once the flag is on, the empty API flags leave the first feature disabled.
        assertFalse(first(CellTracker.untrack))
    }

    @Test
    fun `features stored by an earlier session serve at once and unknown names are dropped`() = runBlocking(ui) {
        val feature = OptionalFeature.entries.last()
        // Persists the last feature's name together with "Gone", under the key the VM reads from.
        client.persistence("OptionalFeaturesVM", "enabledOptionalFeatures").put("optionalFeatures", """["${feature.name}","Gone"]""")
        // A version-flag map naming optionalFeatures, passed to ApiVersionsVm with version 2022.1.
        val granted = property<Map<String, Set<Int>>?>(mapOf("optionalFeatures" to setOf(1)))
        myFlags()
        val workspace = workspace()
        // The VM is built directly so that its ApiVersionsVm uses the granted map above instead of
        // the workspace's own.
        val vm = optionalFeaturesVM(lifetime, client, workspace.featureFlags, ApiVersionsVm(lifetime, granted, property("2022.1")), workspace)

        withTimeout(10_000) { vm.awaitFirstLoad(lifetime) }

        // Only the stored name that matches an OptionalFeature entry remains; "Gone" is dropped.
        assertEquals(setOf(feature), vm.enabledOptionalFeatures.value)
    }
}
