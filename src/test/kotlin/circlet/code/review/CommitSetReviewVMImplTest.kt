/*
 * Checks that CommitSetReviewVMImpl shows a commit set review's participants, changed files,
 * discussions and description, all built from canned server replies. The review ref comes from a
 * real listReviewsV2 call. One resolveRecords reply then supplies every extension record of that
 * review, each filed under an arena id derived from the same ref. Every reply is registered before
 * the project and view model are created. The changes view is built on top of the review view
 * model by ReviewChangesVMFactory. Any error the view model reports through the context fails the
 * final assertion.
 */
package circlet.code.review

import circlet.client.api.ProjectIdentifier
import circlet.code.api.CodeReviewCommits
import circlet.code.api.CodeReviewDescriptionRecord
import circlet.code.api.CodeReviewDiscussionCounter
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewUnboundDiscussionCounter
import circlet.code.api.ReviewPendingMessageCounterArenaV2
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.CommitSetReviewRecord
import circlet.code.api.impl.codeReviewService
import circlet.code.review.changes.ReviewChangesVMFactory
import circlet.m2.contacts2.SelectedContactVm
import circlet.platform.api.Ref
import circlet.platform.client.property
import circlet.platform.client.toExtensionRef
import circlet.projects.globalProjectCompleteProvider
import circlet.workspaces.ApiVersionsVm
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import runtime.reactive.LoadingValue
import runtime.reactive.VMCtxImpl
import runtime.reactive.awaitLoaded
import runtime.reactive.awaitNotNull
import runtime.reactive.loadedValue
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals

class CommitSetReviewVMImplTest : WorkspaceStandInTest() {
    /**
     * Collects every error the view model hands to the context; the test ends by asserting this
     * list is empty, so a failure swallowed inside a reactive pipeline still fails the test.
     */
    private val failures = mutableListOf<Throwable>()
    /**
     * Context for the view model: it shares the test's lifetime, records failures instead of
     * rethrowing them, and ignores loader requests.
     */
    private val ctx = object : runtime.reactive.VMCtx {
        override val lifetime = this@CommitSetReviewVMImplTest.lifetime
        override fun handleFailure(error: Throwable) { failures.add(error) }
        override fun showLoader(lifetime: libraries.coroutines.extra.Lifetime) = Unit
    }

    @Test
    fun `a commit set review opened from a reply gives its participants, its changed files and the discussions on them`() = runBlocking(ui) {
        registerApiClasses()
        val workspace = workspace()
        // One opened commit set review, r1 in project p1, whose participants field is only a ref
        // string resolved later through resolveRecords.
        reply("CodeReviewService", "listReviewsV2", """{"next":"1","totalCount":1,"data":[{
            "review":{"className":"CommitSetReviewRecord","id":"r1","project":{"key":"ABC"},"projectId":"p1","number":3,"title":"Tidy",
              "state":"Opened","createdAt":5,"arenaId":"codeReviewsV2_p1"},"participants":"reviewParticipantsV2_r1:r1"}]}""")
        // Project p1 with a single repository main (id g1), which the revisions and changes below
        // refer to by name.
        reply("Projects", "projectComplete", """{"project":{"id":"p1","key":{"key":"ABC"},"name":"Abc","private":false,"archived":false,"arenaId":"projects"},
            "members":"projectMembers_p1:p1","repos":{"id":"p1","repos":[{"id":"g1","name":"main"}],"arenaId":"projectRepos_p1"},
            "tags":"projectTags_p1:p1","permissions":{"rights":[]}}""")
        // The cast is unchecked; it holds only because the reply above declares className
        // CommitSetReviewRecord.
        @Suppress("UNCHECKED_CAST")
        val reviewRef = client.api.codeReviewService().listReviewsV2(BatchInfo("0", 1), ProjectIdentifier.Key("ABC"), CodeReviewStateFilter.Opened)
            .data.single().review as Ref<CommitSetReviewRecord>
        // Arena id of the pending-message counter, built from the project and review ids; the
        // matching resolveRecords block and its record both use it.
        val pendingArena = ReviewPendingMessageCounterArenaV2.arenaId("p1", "r1")
        // Arena id of the review's extension record of the given class, derived from reviewRef, so
        // each resolveRecords block sits under the id computed from the same review ref.
        fun extArena(klass: kotlin.reflect.KClass<out circlet.platform.api.ExtRecord<*>>) = reviewRef.toExtensionRef(klass).arenaId
        val commit = """{"repositoryName":"main","commit":{"id":"c1","message":"Tidy up","authorDate":1,"commitDate":1,
            "author":{"name":"Jane","email":"j@x"},"parents":[]}}"""
        // A single revision in repository main with one commit c1; the same text is reused in the
        // CommitCodeReviewCommits record and the getReviewDetails reply.
        val revisions = """[{"repository":{"id":"g1","name":"main","deleted":false},"commits":[$commit]}]"""
        // One batch answering every extension record of r1: participants, where p1 is given inline
        // as a full profile and p2 only as the ref members:p2; the commits; a discussion counter
        // with one unresolved; an empty unbound counter; no issues; the description; and a pending
        // message count of zero.
        reply("RefService", "resolveRecords", """[
            {"arenaId":"${extArena(CodeReviewParticipants::class)}","etag":"1","records":[{"className":"CodeReviewParticipants","id":"r1","projectId":"p1",
              "participants":[{"user":{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,"languages":[],
                "archived":false,"notAMember":false,"arenaId":"members"},"role":"Author"},
                {"user":"members:p2","role":"Reviewer"}],"arenaId":"${extArena(CodeReviewParticipants::class)}"}]},
            {"arenaId":"${extArena(CodeReviewCommits::class)}","etag":"1","records":[{"className":"CodeReviewCommits","id":"r1",
              "commits":$revisions,"arenaId":"${extArena(CodeReviewCommits::class)}"}]},
            {"arenaId":"${extArena(CodeReviewDiscussionCounter::class)}","etag":"1","records":[{"className":"CodeReviewDiscussionCounter","id":"r1",
              "projectId":"p1","counter":{"unresolved":1},"arenaId":"${extArena(CodeReviewDiscussionCounter::class)}"}]},
            {"arenaId":"${extArena(CodeReviewUnboundDiscussionCounter::class)}","etag":"1","records":[{"className":"CodeReviewUnboundDiscussionCounter",
              "id":"r1","counter":{},"arenaId":"${extArena(CodeReviewUnboundDiscussionCounter::class)}"}]},
            {"arenaId":"${extArena(CodeReviewIssues::class)}","etag":"1","records":[{"className":"CodeReviewIssues","id":"r1","issueIds":[],
              "arenaId":"${extArena(CodeReviewIssues::class)}"}]},
            {"arenaId":"${extArena(CodeReviewDescriptionRecord::class)}","etag":"1","records":[{"className":"CodeReviewDescriptionRecord","id":"r1",
              "description":"Tidy up the sources","arenaId":"${extArena(CodeReviewDescriptionRecord::class)}"}]},
            {"arenaId":"$pendingArena","etag":"1","records":[{"className":"CodeReviewPendingMessageCounter","id":"r1","reviewId":"r1","count":0,
              "arenaId":"$pendingArena"}]}]""")
        reply("CodeReviewService", "getReviewDetails", """{"commits":$revisions}""")
        reply("CodeReviewService", "getSuggestedReviewers", "[]")
        reply("CodeReviewService", "getReviewChangeReadingStates", "[]")
        reply("flux/CodeReviewService", "getReviewChanges", """{"payload":{"next":"1","totalCount":2,"data":[
            {"repository":"main","change":{"changeType":"MODIFIED","new":{"commit":"c1","path":"src/b.kt","blob":"b2","type":"FILE"},"revision":"c1"},"read":false},
            {"repository":"main","change":{"changeType":"ADDED","new":{"commit":"c1","path":"a.kt","blob":"a1","type":"FILE"},"revision":"c1"},"read":false}]},
            "discussions":[{"anchor":{"project":{"key":"ABC"},"repository":"main","revision":"c1","filename":"src/b.kt","line":4},
              "discussion":{"id":"d1","projectId":"p1","anchor":{"project":{"key":"ABC"},"repository":"main","revision":"c1","filename":"src/b.kt","line":4},
                "created":{"value":"2024-01-01T00:00:00Z"},"channel":"chat_d1:d1","resolved":false,"archived":false,"arenaId":"codeDiscussions_p1"}}]}""")
        // The project is loaded through the global provider so its complete record and repos can
        // be passed to the view model; every await in this test is capped at ten seconds.
        val project = globalProjectCompleteProvider.get(lifetime, workspace, ProjectIdentifier.Id("p1"))
        val complete = withTimeout(10_000) { project.awaitLoaded(lifetime) }

        // The member ref with id p1 is the current user, which makes the Author participant below
        // the user's own entry.
        val vm = CommitSetReviewVMImpl(ctx, client, Ref("p1", "members", client.arena), complete.project, project, reviewRef, complete.repos,
            SelectedContactVm(lifetime), property(loadedValue(null)), workspace.permissions, workspace.featureFlags,
            ApiVersionsVm(lifetime, property(emptyMap()), property(null)), workspace.profileSettings)

        // participantsRef is awaited until non-null and then resolved; the order p1, p2 is the
        // order of the participants record.
        val participants = withTimeout(10_000) { vm.participantsRef.awaitNotNull(lifetime) }.property().value.participants.orEmpty()
        assertEquals(listOf("p1" to CodeReviewParticipantRole.Author, "p2" to CodeReviewParticipantRole.Reviewer), participants.map { it.user.id to it.role })
        // Author, because the member passed at construction has id p1, the Author of the
        // participants record.
        assertEquals(CodeReviewParticipantRole.Author, withTimeout(10_000) { vm.reviewParticipantModel.value.meParticipant.awaitNotNull(lifetime) }.role)
        // 1 comes straight from the discussion counter record, {"unresolved":1}.
        assertEquals(1, withTimeout(10_000) { vm.discussionCounter.awaitLoaded(lifetime) }?.unresolved)

        // The changes view model reads the review through vm and keeps state in the client's
        // persistence.
        val changes = withTimeout(10_000) { ReviewChangesVMFactory.create(lifetime, vm, client.persistence) }
        val tree = withTimeout(10_000) { changes.changesTreeModel.awaitLoaded(lifetime) }!!
        // The order matches the reply, src/b.kt before a.kt, although a.kt sorts first by path;
        // each change must be a GitCommitChangeInRepository or the cast throws.
        assertEquals(listOf("src/b.kt", "a.kt"), tree.changes.map { (it as circlet.client.api.GitCommitChangeInRepository).change.new?.path })
        val discussions = withTimeout(10_000) { changes.discussions.awaitLoaded(lifetime) }
        // Discussions are keyed by discussion id; d1 keeps the file name of its anchor.
        assertEquals(listOf("d1"), discussions.keys.toList())
        assertEquals("src/b.kt", discussions.getValue("d1").anchor.filename)
        assertEquals("Tidy up the sources", withTimeout(10_000) { vm.description.awaitLoaded(lifetime) }.description)
        // Checked last so that failures raised during any of the loads above are counted.
        assertEquals(emptyList(), failures)
    }
}
