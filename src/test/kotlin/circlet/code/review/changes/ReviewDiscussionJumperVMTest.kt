/*
 * Builds a full commit set review on stubbed replies and checks the discussion jumpers over its
 * changed files. openJumper queues every reply the review, its commits, changes, discussions,
 * unread chats and drafts need. It then builds the project, the review view model, the changes
 * view model from its factory, and finally the jumper over the loaded tree and discussions. Each
 * step waits, with a 10-second timeout, until the previous one has loaded. The tests pick a
 * provider by its type and either jump through it, reading where scrollTo lands, or read its item
 * list.
 */
package circlet.code.review.changes

import circlet.chats.ChannelsNavigator
import circlet.client.api.GitCommitChangeInRepository
import circlet.client.api.ProjectIdentifier
import circlet.code.FileListLocation
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.ReviewPendingMessageArena
import circlet.code.api.impl.codeReviewService
import circlet.code.review.CommitSetReviewVMImpl
import circlet.m2.contacts2.SelectedContactVm
import circlet.m2.jumper.JumperProvider
import circlet.platform.api.Ref
import circlet.platform.client.toExtensionRef
import circlet.projects.globalProjectCompleteProvider
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import runtime.reactive.MutableProperty
import runtime.reactive.awaitLoaded
import runtime.reactive.loadedValue
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals

class ReviewDiscussionJumperVMTest : WorkspaceStandInTest() {
    /**
     * handleFailure rethrows every error, so a failure inside the view models fails the test.
     */
    private val ctx = object : runtime.reactive.VMCtx {
        override val lifetime = this@ReviewDiscussionJumperVMTest.lifetime
        override fun handleFailure(error: Throwable) = throw error
        override fun showLoader(lifetime: libraries.coroutines.extra.Lifetime) = Unit
    }
    /**
     * The navigator keeps only the interface's default members. Jumps are checked through scrollTo
     * rather than through it.
     */
    private val navigator = object : ChannelsNavigator {}

    /**
     * Builds one discussion record anchored at the given file and line of revision c1. With a
     * suggestion it adds a suggested edit on line index 1 with the extra field; without one there
     * is no suggestedEdit key at all.
     */
    private fun discussion(id: String, file: String, line: Int, resolved: Boolean, suggestion: String? = null) = """{"anchor":{"project":{"key":"ABC"},
        "repository":"main","revision":"c1","filename":"$file","line":$line},"discussion":{"id":"$id","projectId":"p1","anchor":{"project":{"key":"ABC"},
        "repository":"main","revision":"c1","filename":"$file","line":$line},"created":{"value":"2024-01-01T00:00:00Z"},"channel":"m2-record_ch_$id:ch_$id",
        "resolved":$resolved,${suggestion?.let { "\"suggestedEdit\":{\"startLineIndex\":1,\"endLineIndexInclusive\":1,$it}," } ?: ""}"archived":false,
        "arenaId":"codeDiscussions_p1"}}"""

    /**
     * A commit set review with two changed files (src/b.kt listed before a.kt) and its discussions:
     * on src/b.kt d1 and d3 are open and d2 resolved; on a.kt d4 is open, d5 an open suggestion and
     * d6 an accepted one. The chat of d4 is unread, and the member has a draft in d3.
     */
    private suspend fun openJumper(scrollTo: MutableProperty<FileListLocation<Any>?>): ReviewDiscussionJumperVM<Any> {
        registerApiClasses()
        val workspace = workspace()
        // One opened review r1 in project ABC. It is read back through the client below to get a
        // Ref the client can resolve.
        reply("CodeReviewService", "listReviewsV2", """{"next":"1","totalCount":1,"data":[{
            "review":{"className":"CommitSetReviewRecord","id":"r1","project":{"key":"ABC"},"projectId":"p1","number":3,"title":"Tidy",
              "state":"Opened","createdAt":5,"arenaId":"codeReviewsV2_p1"},"participants":"reviewParticipantsV2_r1:r1"}]}""")
        // Project p1 has one repository, main with id g1, which the revisions below refer to.
        reply("Projects", "projectComplete", """{"project":{"id":"p1","key":{"key":"ABC"},"name":"Abc","private":false,"archived":false,"arenaId":"projects"},
            "members":"projectMembers_p1:p1","repos":{"id":"p1","repos":[{"id":"g1","name":"main"}],"arenaId":"projectRepos_p1"},
            "tags":"projectTags_p1:p1","permissions":{"rights":[]}}""")
        // The cast is unchecked, and it holds because the reply's className is
        // CommitSetReviewRecord.
        @Suppress("UNCHECKED_CAST")
        val reviewRef = client.api.codeReviewService().listReviewsV2(BatchInfo("0", 1), ProjectIdentifier.Key("ABC"), CodeReviewStateFilter.Opened)
            .data.single().review as Ref<CommitSetReviewRecord>
        // The commits arena id is derived from the review ref, so the resolveRecords reply below
        // fills the arena the review reads its commits from.
        val commitsArena = reviewRef.toExtensionRef(CodeReviewCommits::class).arenaId
        val revisions = """[{"repository":{"id":"g1","name":"main","deleted":false},"commits":[{"repositoryName":"main","commit":{"id":"c1",
            "message":"Tidy up","authorDate":1,"commitDate":1,"author":{"name":"Jane","email":"j@x"},"parents":[]}}]}]"""
        // resolveRecords answers two arenas in one reply: the commits of r1, and a single chat
        // contact for discussion d4 whose status is unread.
        reply("RefService", "resolveRecords", """[{"arenaId":"$commitsArena","etag":"1","records":[{"className":"CodeReviewCommits","id":"r1",
            "commits":$revisions,"arenaId":"$commitsArena"}]},
            {"arenaId":"chat_contactsp1","etag":"1","records":[{"className":"ChatContactRecord","id":"ct4","key":"discussion:d4","channelType":"codeDiscussion",
              "channelId":"ch_d4","details":{"className":"Profile","user":"members:p2"},"pinned":false,"unreadStatus":{"unread":true,"counter":2},
              "archived":false,"arenaId":"chat_contactsp1"}]}]""")
        reply("CodeReviewService", "getReviewDetails", """{"commits":$revisions}""")
        // No reading states, so every file starts out unread.
        reply("CodeReviewService", "getReviewChangeReadingStates", "[]")
        // The changes come through the flux service, with src/b.kt listed before a.kt. That order
        // is the order the unresolved jumper walks below.
        reply("flux/CodeReviewService", "getReviewChanges", """{"payload":{"next":"1","totalCount":2,"data":[
            {"repository":"main","change":{"changeType":"MODIFIED","new":{"commit":"c1","path":"src/b.kt","blob":"b2","type":"FILE"},"revision":"c1"},"read":false},
            {"repository":"main","change":{"changeType":"ADDED","new":{"commit":"c1","path":"a.kt","blob":"a1","type":"FILE"},"revision":"c1"},"read":false}]},
            "discussions":[${discussion("d1", "src/b.kt", 4, false)},${discussion("d2", "src/b.kt", 6, true)},${discussion("d3", "src/b.kt", 9, false)},
              ${discussion("d4", "a.kt", 1, false)},${discussion("d5", "a.kt", 2, false, "\"suggestionCommitId\":\"s5\"")},
              ${discussion("d6", "a.kt", 3, true, "\"status\":\"Accepted\"")}]}""")
        // The only unread discussion points at contact ct4, the chat of d4.
        reply("CodeReviewService", "getUnreadReviewDiscussions", """["chat_contactsp1:ct4"]""")
        // The pending message arena is derived from project and review ids. Its one record is the
        // member's draft in discussion d3.
        val pendingArena = ReviewPendingMessageArena.arenaId("p1", "r1")
        reply("RefService", "connectArenas", """[{"arenaId":"$pendingArena","etag":"1","full":true,"records":[{"className":"CodeReviewPendingMessage",
            "id":"pm1","reviewId":"r1","codeDiscussionId":"d3","created":7,"arenaId":"$pendingArena"}]}]""")
        // The project is loaded first, because the review view model takes both the loaded project
        // and its provider.
        val project = globalProjectCompleteProvider.get(lifetime, workspace, ProjectIdentifier.Id("p1"))
        val complete = withTimeout(10_000) { project.awaitLoaded(lifetime) }
        val review = CommitSetReviewVMImpl(ctx, client, Ref("p1", "members", client.arena), complete.project, project, reviewRef, complete.repos,
            SelectedContactVm(lifetime), property(loadedValue(null)), workspace.permissions, workspace.featureFlags,
            ApiVersionsVm(lifetime, property(emptyMap()), property(null)), workspace.profileSettings)

        val changes = withTimeout(10_000) { ReviewChangesVMFactory.create(lifetime, review, client.persistence) }
        // The !! asserts that the loaded tree model is not null.
        val tree = withTimeout(10_000) { changes.changesTreeModel.awaitLoaded(lifetime) }!!
        val discussions = withTimeout(10_000) { changes.discussions.awaitLoaded(lifetime) }
        // The tree items are passed untyped. The last lambda maps each item back to its new path.
        val jumper = ReviewDiscussionJumperVM(lifetime, workspace, workspace.featureFlags, review.reviewRef, scrollTo, discussions, property(emptyList()),
            tree.changes.map { it as Any }, { null }, { (it as GitCommitChangeInRepository).change.new?.path })
        // Waits until the jumper is ready, so its providers have their items before any test reads
        // them.
        withTimeout(10_000) { jumper.ready.awaitLoaded(lifetime) }
        return jumper
    }

    /**
     * single() throws unless exactly one provider is of type P.
     */
    private inline fun <reified P> ReviewDiscussionJumperVM<Any>.provider(): JumperProvider<FileListLocation<Any>> =
        providers.map { it.provider }.single { it is P }

    /**
     * Reads the new path of the file behind a location. It fails with a cast error on anything
     * other than an NthDiscussion location.
     */
    private fun path(location: FileListLocation<*>?) = ((location as FileListLocation.NthDiscussion<*>).file as GitCommitChangeInRepository).change.new?.path

    @Test
    fun `the unresolved discussions jumper goes through the open discussions file by file and wraps around`() = runBlocking(ui) {
        val scrollTo = mutableProperty<FileListLocation<Any>?>(null)
        val jumper = openJumper(scrollTo)
        // The provider must be active before jump uses it.
        jumper.activeProvider.value = jumper.provider<UnresolvedDiscussionsJumperProvider<*>>()

        // Four forward jumps. src/b.kt gives d1 at index 0 and d3 at index 1, while resolved d2 is
        // skipped. a.kt gives only d4 at index 0, as d5 is a suggestion and d6 is accepted. The
        // fourth jump wraps back to src/b.kt at index 0.
        val visited = (1..4).map {
            jumper.jump(true, navigator)
            scrollTo.value as FileListLocation.NthDiscussion<*>
        }
        assertEquals(listOf("src/b.kt" to 0, "src/b.kt" to 1, "a.kt" to 0, "src/b.kt" to 0), visited.map { path(it) to it.index })
        // discussionIds holds every open discussion of the file, not only the one jumped to.
        assertEquals(listOf(setOf("d1", "d3"), setOf("d1", "d3"), setOf("d4"), setOf("d1", "d3")), visited.map { it.discussionIds })
        // Jumping back from src/b.kt at index 0 wraps around to the last stop, a.kt at index 0.
        jumper.jump(false, navigator)
        assertEquals("a.kt" to 0, (scrollTo.value as FileListLocation.NthDiscussion<*>).let { path(it) to it.index })
    }

    @Test
    fun `the open suggestions, unread and drafts jumpers take their own discussions`() = runBlocking(ui) {
        val jumper = openJumper(mutableProperty(null))
        fun items(provider: JumperProvider<FileListLocation<Any>>) =
            provider.items.value.orEmpty().map { it as FileListLocation.NthDiscussion<*> }.map { path(it) to it.discussionIds }

        // d5 is the only open suggestion, since d6 has been accepted.
        assertEquals(listOf("a.kt" to setOf("d5")), items(jumper.provider<UnresolvedSuggestionsJumperProvider<*>>()))
        // d4 is the only discussion whose chat is unread.
        assertEquals(listOf("a.kt" to setOf("d4")), items(jumper.provider<UnreadDiscussionsJumperProvider<*>>()))
        // d3 holds the only draft, pm1.
        assertEquals(listOf("src/b.kt" to setOf("d3")), items(jumper.provider<PendingDiscussionsJumperProvider<*>>()))
        // all discussions are offered, as some of them are settled
        assertEquals(true, jumper.provider<AllDiscussionsJumperProvider<*>>().canBeSelected.value)
        // The count includes resolved d2 and accepted d6, giving all six discussions.
        assertEquals(6, jumper.provider<AllDiscussionsJumperProvider<*>>().count.value)
    }
}
