package circlet.tiers

import circlet.client.api.TierFeature
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.awaitValue
import runtime.ui
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class TiersVmTest {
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
    fun `a hosted tier has a feature once the server gives it a limit, an on-premises server has every feature without asking`() = runBlocking(ui) {
        val feature = TierFeature.AutoUpdateIssueStatusOnMergeRequestMerge
        server.replies.set("BillingAdmin", "features", Reply(ObjectMapper().readTree("""{"limits":{"${feature.name}":1}}"""), null))

        TiersVm(lifetime, client, onPrem = false).hasFeatureLive(feature).awaitValue(lifetime, true, 10_000)
        assertEquals(1, server.requests.of("BillingAdmin", "features").size)

        assertTrue(TiersVm(lifetime, client, onPrem = true).hasFeatureLive(feature).value)
        assertEquals(1, server.requests.of("BillingAdmin", "features").size)
    }
}
