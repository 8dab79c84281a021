package circlet.builtin

import circlet.common.permissions.AppFeatureFlag
import circlet.common.permissions.OptionalFeature
import circlet.permissions.FeatureFlagsVm
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.persistence
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.featureFlags.FeatureFlag
import runtime.reactive.CellTracker
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.map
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

    /** Flags as the server would grant them: only the names in [enabled]. */
    private class Flags(val enabled: MutableProperty<List<String>>) : FeatureFlagsVm {
        override val state: Property<FeatureFlagsVm.State> = property(FeatureFlagsVm.State(FeatureFlagsVm.Origin.SERVER, emptyList()))
        override val enabledFeatureFlags: Property<List<String>> = enabled
        override val hasFeatureFlags: Property<Boolean> = property(true)
        override fun isEnabled(featureFlag: FeatureFlag): Property<Boolean> = isEnabled(featureFlag.name)
        override fun isEnabled(featureFlag: String): Property<Boolean> = enabled.map { featureFlag in it }
        override suspend fun awaitFirstLoad(lifetime: Lifetime) {}
        override suspend fun forceSync() {}
    }

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    private fun workspace(): WorkspaceImpl {
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(ObjectMapper().readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        return WorkspaceImpl(lifetime, server.url, client)
    }

    @Test
    fun `on a server without optional features none is enabled once the flag is on`() = runBlocking(ui) {
        val flags = mutableProperty(emptyList<String>())
        val vm = optionalFeaturesVM(lifetime, client, Flags(flags), ApiVersionsVm(lifetime, property(emptyMap()), property("2022.1")), workspace())

        withTimeout(10_000) { vm.awaitFirstLoad(lifetime) }
        val first = vm.isEnabled(OptionalFeature.entries.first())

        assertEquals(emptySet(), vm.enabledOptionalFeatures.value)
        assertTrue(first(CellTracker.untrack))
        flags.value = listOf(AppFeatureFlag.OptionalFeatures.name)
        assertFalse(first(CellTracker.untrack))
    }

    @Test
    fun `features stored by an earlier session serve at once and unknown names are dropped`() = runBlocking(ui) {
        val feature = OptionalFeature.entries.last()
        client.persistence("OptionalFeaturesVM", "enabledOptionalFeatures").put("optionalFeatures", """["${feature.name}","Gone"]""")
        val granted = property<Map<String, Set<Int>>?>(mapOf("optionalFeatures" to setOf(1)))
        val vm = optionalFeaturesVM(lifetime, client, Flags(mutableProperty(emptyList())), ApiVersionsVm(lifetime, granted, property("2022.1")), workspace())

        withTimeout(10_000) { vm.awaitFirstLoad(lifetime) }

        assertEquals(setOf(feature), vm.enabledOptionalFeatures.value)
    }
}
