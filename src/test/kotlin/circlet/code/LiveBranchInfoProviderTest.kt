/*
 * Checks that a shared branch-heads subscription loads the heads the stub server first replies
 * with, then follows a head the server pushes over the subscription's flux, and ends when the
 * lifetime of its only listener ends. Each test starts a stub server and a client that
 * authenticates with a token the server issued. The client is bound to a lifetime that the
 * teardown terminates before stopping the server.
 */
package circlet.code

import circlet.client.api.ProjectKey
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.LoadingValue
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class LiveBranchInfoProviderTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        // The client lives on this lifetime, so ending it first closes the client before the
        // server it talks to goes away.
        lifetime.terminate()
        server.stop()
    }

    /**
     * Polls every 20 ms and throws IllegalStateException("timed out") once 10 seconds pass without
     * the check holding. The check runs before the deadline is tested, so a condition that already
     * holds returns at once.
     */
    private fun eventually(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun `the shared branch subscription follows the heads the server pushes and ends with its last listener`() {
        server.replies.set("flux/CodeViewInternalService", "subscribeBranchHeadRefsChanged",
            Reply(mapper.readTree("""[{"head":"refs/heads/f","ref":"a1"}]"""), null))
        val subscription = LiveBranchInfoProvider.BranchHeadsSubscription(ProjectKey("ABC"), "main", client)
        val listener = lifetime.nested()
        subscription.add("refs/heads/f", listener)
        // Yields null while the property is still loading or the branch is absent, so polling on
        // it only succeeds once a Loaded value holds the branch.
        val ref = { (subscription.property.value as? LoadingValue.Loaded)?.value?.get("refs/heads/f")?.ref }
        eventually { ref() == "a1" }
        // The subscription request names the branch the listener added, as the first entry of
        // branchHeads.
        assertEquals("refs/heads/f", server.requests.of("flux/CodeViewInternalService", "subscribeBranchHeadRefsChanged")
            .single().payload["branchHeads"][0].asText())

        // the flux's id is numbered by the client; the open one is the one that takes the push
        val moved = mapper.readTree("""{"head":"refs/heads/f","ref":"b2"}""")
        // any stops at the first id the dispatcher accepts the push for; the assertion fails only
        // if none of the ids 1 to 100 is open.
        assertTrue((1..100).any { server.dispatcher.fluxes.push("CodeViewInternalService::subscribeBranchHeadRefsChanged/$it", moved) })
        eventually { ref() == "b2" }

        listener.terminate()
        // Ending the only listener ends the subscription's own lifetime as well.
        assertTrue(subscription.lifetime.isTerminated)
    }
}
