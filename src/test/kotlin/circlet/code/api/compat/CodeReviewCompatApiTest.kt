/*
 * Checks that the compatibility getReviewDetails goes out as CodeReviewService's getReviewDetails,
 * with the review id and project key in its payload. It also checks that the commits come back
 * grouped per repository along with the ids already read.
 */
package circlet.code.api.compat

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.code.api.compat.impl.codeReviewCompat
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class CodeReviewCompatApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    /**
     * The call under test is marked deprecated; the suppression keeps that warning out of this
     * test.
     */
    @Suppress("DEPRECATION")
    @Test
    fun `getReviewDetails goes as the old review service call and reads the commits per repository`() = runBlocking {
        server.replies.set("CodeReviewService", "getReviewDetails", Reply(ObjectMapper().readTree(
            """{"commits":[{"repository":{"id":"r1","name":"main"},"commits":[],"read":["abc"]}]}"""), null))

        // Identifies project and review by key "ABC" and id "42", which the payload carries as
        // project.key and reviewId.id.
        val details = api.codeReviewCompat().getReviewDetails(ProjectIdentifier.Key("ABC"), ReviewIdentifier.Id("42"))

        val revisions = details.commits.single()
        assertEquals("main", revisions.repository.name)
        assertEquals(listOf("abc"), revisions.read)
        val payload = server.requests.of("CodeReviewService", "getReviewDetails").single().payload
        assertEquals("42", payload["reviewId"]["id"].asText())
        assertEquals("ABC", payload["project"]["key"].asText())
    }
}
