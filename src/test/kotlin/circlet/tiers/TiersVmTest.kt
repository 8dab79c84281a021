/*
 * Checks TiersVm.hasFeatureLive. When not on-premises it asks BillingAdmin.features and turns true
 * once the feature has a limit. On-premises it is true at once and sends no further request.
 */
package circlet.tiers

import circlet.client.api.TierFeature
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.reactive.awaitValue
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class TiersVmTest : WorkspaceStandInTest() {
    @Test
    fun `a hosted tier has a feature once the server gives it a limit, an on-premises server has every feature without asking`() = runBlocking(ui) {
        val feature = TierFeature.AutoUpdateIssueStatusOnMergeRequestMerge
        reply("BillingAdmin", "features", """{"limits":{"${feature.name}":1}}""")

        // The limit of 1 for the feature is enough for it to become true.
        TiersVm(lifetime, client, onPrem = false).hasFeatureLive(feature).awaitValue(lifetime, true, 10_000)
        assertEquals(1, server.requests.of("BillingAdmin", "features").size)

        assertTrue(TiersVm(lifetime, client, onPrem = true).hasFeatureLive(feature).value)
        // Still one request, so the on-premises view model did not ask.
        assertEquals(1, server.requests.of("BillingAdmin", "features").size)
    }
}
