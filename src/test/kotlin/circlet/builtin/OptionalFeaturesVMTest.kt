package circlet.builtin

import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.RoutingSettings
import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.OptionalFeature
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.persistence
import circlet.platform.api.settings.ApiFlags
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.CellTracker
import runtime.reactive.property
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class OptionalFeaturesVMTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    private val mapper = ObjectMapper()

    /** The member's feature flags as the server gives them: only the names in [enabled], all on. */
    private fun myFlags(vararg enabled: String) = server.replies.set("FeatureFlags", "getMyFeatureFlags", Reply(mapper.readTree(
        enabled.joinToString(",", "[", "]") { """{"flag":{"name":"$it","description":"","status":"WIP","owner":""},"enabled":true}""" }), null))

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    private fun workspace(settings: AppSettings? = null): WorkspaceImpl {
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(mapper.readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        return WorkspaceImpl(lifetime, server.url, client, settings)
    }

    @Test
    fun `on a server without optional features none is enabled once the flag is on`() = runBlocking(ui) {
        myFlags()
        val settings = AppSettings("2022.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), emptyArray(), null, null,
            versions = ApiFlags(emptyList()))
        val workspace = workspace(settings)
        val vm = workspace.optionalFeaturesVM

        withTimeout(10_000) { vm.awaitFirstLoad(lifetime) }
        withTimeout(10_000) { workspace.featureFlags.awaitFirstLoad(lifetime) }
        val first = vm.isEnabled(OptionalFeature.entries.first())

        assertEquals(emptySet(), vm.enabledOptionalFeatures.value)
        assertTrue(first(CellTracker.untrack))
        myFlags(AppFeatureFlag.OptionalFeatures.name)
        withTimeout(10_000) { workspace.featureFlags.forceSync() }
        assertFalse(first(CellTracker.untrack))
    }

    @Test
    fun `features stored by an earlier session serve at once and unknown names are dropped`() = runBlocking(ui) {
        val feature = OptionalFeature.entries.last()
        client.persistence("OptionalFeaturesVM", "enabledOptionalFeatures").put("optionalFeatures", """["${feature.name}","Gone"]""")
        val granted = property<Map<String, Set<Int>>?>(mapOf("optionalFeatures" to setOf(1)))
        myFlags()
        val workspace = workspace()
        val vm = optionalFeaturesVM(lifetime, client, workspace.featureFlags, ApiVersionsVm(lifetime, granted, property("2022.1")), workspace)

        withTimeout(10_000) { vm.awaitFirstLoad(lifetime) }

        assertEquals(setOf(feature), vm.enabledOptionalFeatures.value)
    }
}
