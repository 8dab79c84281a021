/*
 * Checks how WarmupSelectorVm loads the warm-ups of the dev configuration held in a mutable
 * property. With an id it calls getByDevConfId on the stub server; with null it loads an empty
 * list and sends no request. The VMCtx adds failures to a list instead of showing them, so a test
 * can check that none happened. Its lifetime is the test's own and ends after each test, together
 * with the server.
 */
package circlet.rd.warmup

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.mutableProperty
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class WarmupSelectorVmTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val failures = mutableListOf<Throwable>()
    /**
     * A context with no loader that adds each failure it receives to failures.
     */
    private val ctx = object : VMCtx {
        override val lifetime: Lifetime get() = this@WarmupSelectorVmTest.lifetime
        override fun showLoader(lifetime: Lifetime) {}
        override fun handleFailure(error: Throwable) {
            failures.add(error)
        }
    }

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `the warm-ups of the selected dev configuration are asked for, and none is selected when there are none`() = runBlocking(ui) {
        // An empty array reply means there are no warm-ups, so no warm-up can be selected.
        server.replies.set("RdDevConfigurationsWarmupService", "getByDevConfId", Reply(JsonNodeFactory.instance.arrayNode(), null))
        val devConfId = mutableProperty<String?>("dc-1")

        val vm = WarmupSelectorVm(ctx, devConfId, client)

        assertEquals(emptyList(), withTimeout(10_000) { vm.availableWarmups.awaitLoaded() })
        assertNull(vm.selected.value)
        val call = server.requests.of("RdDevConfigurationsWarmupService", "getByDevConfId").single()
        // The id taken from the property is sent as devConfId in the payload.
        assertEquals("dc-1", call.payload["devConfId"].asText())
        // Loading the empty list must not have reported any error through the context.
        assertTrue(failures.isEmpty())
    }

    @Test
    fun `without a dev configuration there are no warm-ups and the server is not asked`() = runBlocking(ui) {
        // A null id in the property stands for having no dev configuration.
        val vm = WarmupSelectorVm(ctx, mutableProperty<String?>(null), client)

        assertEquals(emptyList(), withTimeout(10_000) { vm.availableWarmups.awaitLoaded() })
        // The list still loads, empty, and the server recorded no request.
        assertTrue(server.requests.of("RdDevConfigurationsWarmupService", "getByDevConfId").isEmpty())
    }
}
