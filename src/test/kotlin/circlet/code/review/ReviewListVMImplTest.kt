/*
 * Checks that the review list view model finds out whether any reviews exist by asking the stub
 * server for a single review, and that its active quick filter follows its filters. Each instance
 * of the class starts its own stub server, lifetime and client. stop terminates the lifetime
 * before it stops the server.
 */
package circlet.code.review

import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.ReviewListQuickFilter
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.awaitLoaded
import runtime.reactive.property
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull

class ReviewListVMImplTest {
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
    fun `the list asks for one review to tell whether there are any, and names the quick filter of its filters`() = runBlocking(ui) {
        // The stubbed page is empty with a total count of 0, so hasReviews has to resolve to
        // false.
        server.replies.set("CodeReviewService", "listReviewsV2", Reply(ObjectMapper().readTree("""{"next":"","totalCount":0,"data":[]}"""), null))

        val vm = ReviewListVMImpl(lifetime, null, client = client, meLive = property<TD_MemberProfile?>(null))

        assertFalse(withTimeout(10_000) { vm.hasReviews.awaitLoaded() })
        // single() fails unless the view model sent exactly one listReviewsV2 request, and that
        // request must carry the batch info checked below.
        val batchInfo = server.requests.of("CodeReviewService", "listReviewsV2").single().payload["batchInfo"]
        assertEquals(1, batchInfo["batchSize"].asInt())
        // With default filters the active quick filter is OPEN.
        assertEquals(ReviewListQuickFilter.OPEN, vm.activeQuickFilter.value)
        // A Closed state filter corresponds to no quick filter, so the active quick filter must
        // become null.
        vm.filters.value = ReviewListFilters(state = CodeReviewStateFilter.Closed)
        assertNull(vm.activeQuickFilter.value)
    }
}
