/*
 * Tests the code review client. One test checks listReviewsV2 against a stub server: which filters
 * go into the request and how the merge request that comes inline in the reply is read. The other
 * test merges and groups quality-gate code-owner approvals from settings alone, with no server
 * call.
 */
package circlet.code.api

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.code.api.impl.codeReviewService
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.platform.client.resolve
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs

class CodeReviewApiTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val api = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    }).api
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `listReviewsV2 sends the filters given and reads the inline merge request`() = runBlocking {
        server.replies.set("CodeReviewService", "listReviewsV2", Reply(mapper.readTree("""{"next":"1","totalCount":1,"data":[{
            "review":{"className":"MergeRequestRecord","id":"r1","project":{"key":"ABC"},"projectId":"p1","number":7,"title":"Fix",
              "state":"Opened","createdAt":5,"branchPairs":[{"repository":"main","sourceBranch":"fix","targetBranch":"master",
              "sourceBranchRef":"refs/heads/fix","sourceBranchInfo":{"ref":"refs/heads/fix","head":"abc"}}],"arenaId":"codeReviews_p1"},
            "participants":"crParticipants:id:r1"}]}"""), null))

        // Asks for one item from offset "0", for project ABC and Opened reviews only; no author
        // filter is given.
        val batch = api.codeReviewService().listReviewsV2(runtime.batch.BatchInfo("0", 1), ProjectIdentifier.Key("ABC"), CodeReviewStateFilter.Opened)

        // The reply carries the review record inline, so resolve finds it without another request.
        val review = batch.data.single().review.resolve()
        assertIs<MergeRequestRecord>(review)
        // The key is built from the project key and the number: "ABC" and 7 give "ABC-MR-7".
        assertEquals("ABC-MR-7", review.key)
        // The head comes from the branch pair's sourceBranchInfo ("abc"); the pair has no other
        // head field.
        assertEquals("abc", review.branchPair.sourceBranchHead)
        val payload = server.requests.of("CodeReviewService", "listReviewsV2").single().payload
        assertEquals("Opened", payload["state"].asText())
        assertEquals("ABC", payload["project"]["key"].asText())
        // A filter left out is absent from the payload, not sent as null.
        assertFalse(payload.has("author"))
    }

    @Test
    fun `the merged quality gate rule joins code owner approvals by pattern and groups them by owners`() {
        val alice = QualityGateCodeOwner.Role("alice", null, null, false, 1, null)
        val bob = QualityGateCodeOwner.Role("bob", null, null, false, 1, null)
        fun approval(pattern: String, owner: QualityGateCodeOwner, passed: Boolean?, preApproved: Boolean? = null) =
            QualityGateCodeOwnersApproval(pattern, listOf(owner), passed, 1, preApproved)
        val settings = MergeRequestQualityGateSettings(
            rules = listOf(
                MergeRequestQualityGateSettingsRule(emptyList(), listOf(approval("*.kt", alice, true), approval("docs/", bob, null, true)), emptyList(), emptyList()),
                MergeRequestQualityGateSettingsRule(emptyList(), listOf(approval("*.kt", alice, false), approval("*.kts", alice, true)), emptyList(), emptyList()),
            ),
            users = emptyList(), applications = emptyList(), roles = emptyList(), roles2 = null, safeMerge = false
        )

        // Rule one holds *.kt for alice (passed) and docs/ for bob (pre-approved); rule two holds
        // *.kt for alice (failed) and *.kts for alice (passed). Merging joins the two *.kt
        // entries, filterOutPreApproved drops docs/, and group puts *.kt and *.kts into one group
        // under alice. The group reads false: the failed *.kt outweighs both the earlier pass and
        // *.kts.
        val groups = settings.mergedRule.codeOwnersApproval.filterOutPreApproved().group()

        assertEquals(listOf(GroupedQualityGateCodeOwnersApproval(listOf("*.kt", "*.kts"), listOf(alice), 1, false)), groups)
    }
}
