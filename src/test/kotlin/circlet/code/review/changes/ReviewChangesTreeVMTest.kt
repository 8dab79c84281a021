/*
 * Tests the changes tree of a commit set review, built by hand from a reading model, a collapsing
 * model and per-file discussion counters. The participant property decides what each file's
 * details offer. While it is null the details have no manual-read action. Once the member is a
 * reviewer they have a read flag and an action that sends updateReviewChangeReadingState to the
 * stub server. The read state comes back asynchronously, so the test polls filesToDetails until it
 * changes.
 */
package circlet.code.review.changes

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitEntryType
import circlet.client.api.GitFile
import circlet.client.api.ProjectKey
import circlet.code.api.ChangeInReview
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.DiscussionCounter
import circlet.code.api.toChangeInRepository
import circlet.code.review.ReviewChangesCollapsingVMImpl
import circlet.code.review.ReviewChangesReadingVMImpl
import circlet.code.review.ReviewParticipantVM
import circlet.code.review.toReviewChangeId
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.ApiVersionsVm
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.refComparable
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull

class ReviewChangesTreeVMTest {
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
    fun `only a reviewer sees reading progress, and marking a file read goes to the server and shows in the tree`() = runBlocking {
        val file = GitFile("c1", "src/A.kt", "b1", GitEntryType.FILE, null)
        // The same GitFile serves as both old and new, so this is a MODIFIED change that keeps its
        // path.
        val change = ChangeInReview("repo", GitCommitChange(GitCommitChangeType.MODIFIED, file, file, "c1", null), false)
        val key = ProjectKey("PRJ")
        val reading = ReviewChangesReadingVMImpl(lifetime, client, ApiVersionsVm(lifetime, property(emptyMap()), property("2024.1")), key, "r1", emptySet())
        val collapsing = ReviewChangesCollapsingVMImpl<GitCommitChangeInRepository>(lifetime, key, "r1", emptySet()) { it.toReviewChangeId() }
        val me = mutableProperty<CodeReviewParticipant?>(null)
        val participant = object : ReviewParticipantVM {
            override val meParticipant: Property<CodeReviewParticipant?> = me
        }
        // Counters are keyed by repository and then by file path. The one unresolved discussion on
        // src/A.kt should show in that file's details.
        val counters = property(mapOf("repo" to DiscussionCounters(mapOf("src/A.kt" to DiscussionCounter(unresolved = 1)))).refComparable())
        val vm = ReviewChangesTreeVM(lifetime, mutableProperty(null), property(null), property<ReviewParticipantVM?>(participant),
            CommitSetReviewChangesModel(lifetime, emptySet(), listOf(change), 1, true, reading, collapsing), counters, key, Ref("r1", "reviews"))
        val inRepository = change.toChangeInRepository()

        // getValue throws if the tree has no entry for the change, so this also checks that the
        // change was placed in the tree.
        val asAuthor = vm.filesToDetails.value.getValue(inRepository)
        assertEquals(1, asAuthor.discussionsCount.unresolved)
        // While me is null, nobody is a reviewer and the details carry no read action.
        assertNull(asAuthor.markAsManualRead)

        // Making the member a reviewer changes the details that filesToDetails yields when it is
        // read again just below.
        me.value = CodeReviewParticipant(Ref("me", "members"), CodeReviewParticipantRole.Reviewer, null, null)
        // The reply is set before markAsManualRead runs, because that action calls the server.
        server.replies.set("CodeReviewService", "updateReviewChangeReadingState", Reply(null, null))
        val asReviewer = vm.filesToDetails.value.getValue(inRepository)
        assertFalse(asReviewer.isRead)
        // The !! relies on a reviewer's details always carrying the read action.
        asReviewer.markAsManualRead!!(true)

        // Polls every 10 ms, for at most 10 seconds, until the file reads as read.
        withTimeout(10_000) { while (!vm.filesToDetails.value.getValue(inRepository).isRead) delay(10) }
        val payload = server.requests.of("CodeReviewService", "updateReviewChangeReadingState").single().payload
        // single() also checks that marking the file read sent exactly one request.
        assertEquals("src/A.kt", payload["filePath"].asText())
    }
}
