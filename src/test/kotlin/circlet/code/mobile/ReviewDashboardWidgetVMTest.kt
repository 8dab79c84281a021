/*
 * Tests a project's review widget on canned participation and participant replies. It checks which
 * of my participations the widget lists, which of them need my review and in what order, and where
 * their participants come from.
 */
package circlet.code.mobile

import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewRecord
import circlet.platform.api.Ref
import circlet.platform.client.toExtensionRef
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.reactive.awaitValue
import runtime.ui
import kotlin.test.assertEquals

class ReviewDashboardWidgetVMTest : WorkspaceStandInTest() {
    /**
     * Builds a MergeRequestRecord in arena codeReviews_<projectId>; by default it is Opened with
     * timestamp 5 and is not turn-based.
     */
    private fun review(id: String, projectId: String, state: String = "Opened", timestamp: Long = 5, turnBased: Boolean = false) =
        """{"className":"MergeRequestRecord","id":"$id","project":{"key":"ABC"},"projectId":"$projectId","number":7,"title":"Review $id",
            "state":"$state","createdAt":1,"timestamp":$timestamp,"turnBased":$turnBased,"branchPairs":[{"repository":"main","sourceBranch":"fix-$id",
            "targetBranch":"master",
            "sourceBranchRef":"refs/heads/fix-$id"}],"arenaId":"codeReviews_$projectId"}"""

    /**
     * The extra text is pasted in raw, so it has to start with a comma, as in ","theirTurn":true".
     */
    private fun participation(id: String, review: String, extra: String = "") =
        """{"id":"$id","review":$review,"role":"Reviewer"$extra,"arenaId":"meParticipants"}"""

    @Test
    fun `the review widget of a project lists its open reviews waiting for my review, the latest first`() = runBlocking(ui) {
        registerApiClasses()
        // Each of the six participations tests one rule: r1 has timestamp 10, r2 is already
        // accepted, r3 is turn-based and not my turn, r4 belongs to p2, r5 is closed, and r6 has
        // timestamp 20.
        reply("CodeReviewService", "listMyReviewParticipations", """{"next":"6","totalCount":6,"data":[
            ${participation("m1", review("r1", "p1", timestamp = 10), ""","theirTurn":true""")},
            ${participation("m2", review("r2", "p1"), ""","reviewerState":"Accepted","theirTurn":true""")},
            ${participation("m3", review("r3", "p1", turnBased = true), ""","theirTurn":false""")},
            ${participation("m4", review("r4", "p2"), ""","theirTurn":true""")},
            ${participation("m5", review("r5", "p1", state = "Closed"), ""","theirTurn":true""")},
            ${participation("m6", review("r6", "p1", timestamp = 20), ""","theirTurn":true""")}]}""")
        fun participants(review: String): String {
            // The participants arena id is derived from the review's ref, so each reply lands in
            // the arena the widget looks it up in.
            val arena = Ref<CodeReviewRecord>(review, "codeReviews_p1", client.arena).toExtensionRef(CodeReviewParticipants::class).arenaId
            return """{"arenaId":"$arena","etag":"1","records":[{"className":"CodeReviewParticipants","id":"$review","projectId":"p1",
                "participants":[{"user":"members:p1","role":"Reviewer"}],"reviewers":[],"authors":[],"watchers":[],"arenaId":"$arena"}]}"""
        }
        // Only r1 and r6 get participants, as only they end up needing my review.
        reply("RefService", "resolveRecords", "[${participants("r1")},${participants("r6")}]")
        val project = PR_Project("p1", ProjectKey("ABC"), "Abc", false, null, null, null)

        val widget = ReviewDashboardWidgetVM(lifetime, client, project)
        widget.loaded.awaitValue(lifetime, true, 10_000)

        // r4 is of another project, r5 closed
        assertEquals(listOf("r1", "r2", "r3", "r6"), widget.reviewsImpl.value.map { it.review.id })
        // r2 is reviewed already, and in the turn-based r3 it is not my turn
        assertEquals(listOf("r6", "r1"), widget.needingMyReviewReviewsImpl.value.map { it.review.id })
        // The latest comes first: r6 with timestamp 20 ahead of r1 with 10, and each item keeps
        // its own participation (m6, m1).
        assertEquals(listOf("m6", "m1"), widget.needingMyReviewReviewsImpl.value.map { it.meParticipant.id })
        // The participants come from the resolved participants arena, whose single entry is the
        // member p1.
        assertEquals("p1", widget.needingMyReviewReviewsImpl.value.first().participants.participants!!.single().user.id)
        assertEquals(emptyList(), widget.needingMyAttentionReviewsImpl.value)
        assertEquals(emptyList(), widget.includesMyChangesImpl.value)
    }
}
