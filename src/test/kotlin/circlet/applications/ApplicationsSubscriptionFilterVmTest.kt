/*
 * Checks that ApplicationsSubscriptionFilterVm builds its subscription filter from the application
 * ref it currently holds, and that cloneInitialState starts again from the ref passed to the
 * constructor. Each test instance starts a StubServer on port 0 and issues a token from it. It
 * connects a KCircletClient through a TokenSource that returns that token on every call.
 */
package circlet.applications

import circlet.client.api.apps.AppArena
import circlet.client.api.subscriptions.ApplicationsSubscriptionFilterIn
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.StubServer
import kotlin.test.assertEquals

class ApplicationsSubscriptionFilterVmTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    @AfterEach
    fun stop() {
        // The client runs on this lifetime, so the lifetime is ended before the server it calls is
        // stopped.
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `the subscription names the chosen application and a clone starts again from the first one`() {
        val vm = ApplicationsSubscriptionFilterVm(client, Ref("a1", AppArena.prefix, client.arena))

        // Only the id changes from the starting ref, from a1 to a2.
        vm.application.value = Ref("a2", AppArena.prefix, client.arena)

        assertEquals("a2", (vm.subscription as ApplicationsSubscriptionFilterIn).application)
        // The clone is built from the initial ref, so it ignores the a2 set above.
        val clone = vm.cloneInitialState(lifetime)
        assertEquals("a1", (clone.subscription as ApplicationsSubscriptionFilterIn).application)
    }
}
