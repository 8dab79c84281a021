package circlet.code.review

import circlet.client.api.DTO_Rights
import circlet.client.api.GitMergeMode
import circlet.client.api.GitMergeStatus
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitSquashMode
import circlet.client.api.MergeSelectOptions
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectIdentifier
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.MergePreviewResponse
import circlet.code.api.MergeRequestRecord
import circlet.code.api.MergeRequestStatus
import circlet.code.api.ProtectedBranchSettings
import circlet.code.api.SafeMerge
import circlet.code.api.SafeMergeState
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import circlet.platform.client.InMemoryPersistence
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import runtime.reactive.awaitLoaded
import runtime.reactive.loadedProperty
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class MergeRequestMergeButtonVMImplTest : WorkspaceStandInTest() {
    private fun status(mergeStatus: GitMergeStatus = GitMergeStatus.Success) =
        MergeRequestStatus("refs/heads/fix", false, "refs/heads/master", false, null, mergeStatus, null, false)

    /** The merge button of the merge request ABC-MR-7 (fix into master), whose target branch [enforceLinearHistory]. */
    private suspend fun button(enforceLinearHistory: Boolean, preview: MergeRequestStatus = status()): MergeRequestMergeButtonVMImpl {
        registerApiClasses()
        val workspace = workspace()
        reply("CodeReviewService", "listReviewsV2", """{"next":"1","totalCount":1,"data":[{
            "review":{"className":"MergeRequestRecord","id":"r1","project":{"key":"ABC"},"projectId":"p1","number":7,"title":"Fix the login",
              "state":"Opened","createdAt":5,"branchPairs":[{"repository":"main","sourceBranch":"fix","targetBranch":"master",
              "sourceBranchRef":"refs/heads/fix"}],"arenaId":"codeReviews_p1"},
            "participants":"crParticipants:id:r1"}]}""")
        reply("CodeReviewService", "suggestMergeRequestSquashMessage", "\"Fix the login\"")
        @Suppress("UNCHECKED_CAST")
        val mergeRequest = client.api.codeReviewService().listReviewsV2(BatchInfo("0", 1), ProjectIdentifier.Key("ABC"), CodeReviewStateFilter.Opened)
            .data.single().review as Ref<MergeRequestRecord>
        val project = PR_ProjectComplete(Ref<PR_Project>("p1", "projects", client.arena), Ref("p1", "projectMembers_p1", client.arena),
            repos = Ref("p1", "projectRepos_p1", client.arena), tags = Ref("p1", "projectTags_p1", client.arena), permissions = DTO_Rights(emptyList()))
        return MergeRequestMergeButtonVMImpl(lifetime, client, workspace.tiersVm, InMemoryPersistence(), project, mergeRequest, property(preview),
            loadedProperty(ProtectedBranchSettings(enforceLinearHistory)), loadedProperty(emptyList()),
            loadedProperty(SafeMergeInfo(SafeMergeState.SUCCEEDED, false)), mutableProperty(false), mutableProperty(false))
    }

    private fun sent(method: String) = server.requests.of("CodeReviewService", method).single().payload

    @Test
    fun `the merge button merges the merge request without squashing and reports the merge commit`() = runBlocking(ui) {
        val button = button(enforceLinearHistory = false)
        reply("CodeReviewService", "mergeMergeRequest", """{"status":"SuccessfulFastForward","message":"","resultCommitId":"c9"}""")

        val operation = withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }
        assertEquals(MergeButtonVM.Operation.Merge, operation.operationType.value)
        // the button hides the squash options
        assertNull(operation.autoSquash)
        val result = button.merge()!!

        assertTrue(result.success)
        assertEquals("Merge successful", result.message)
        assertEquals("c9", result.navigateToCommit)
        val merge = sent("mergeMergeRequest")
        assertEquals("r1", merge["mergeRequestId"]["id"].asText())
        assertEquals("ABC", merge["projectId"]["key"].asText())
        assertEquals(GitMergeMode.FF.name, merge["mergeMode"].asText())
        assertEquals(GitSquashMode.NONE.name, merge["squashMode"].asText())
        assertFalse(merge["deleteSourceBranch"].asBoolean())
        assertFalse(merge.has("squashCommitMessage"))
    }

    @Test
    fun `a merge that conflicts fails with the server's message, or with the conflict text when it gives none`() = runBlocking(ui) {
        val button = button(enforceLinearHistory = false, status(GitMergeStatus.Conflict))
        withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }
        assertEquals(GitMergeStatus.Conflict, button.mergeStatus.value)

        reply("CodeReviewService", "mergeMergeRequest", """{"status":"Conflict","message":"src/a.kt conflicts","resultCommitId":null}""")
        val withMessage = button.merge()!!
        reply("CodeReviewService", "mergeMergeRequest", """{"status":"Conflict","message":"","resultCommitId":null}""")
        val withoutMessage = button.merge()!!

        assertFalse(withMessage.success)
        assertEquals("src/a.kt conflicts", withMessage.message)
        assertEquals("There are conflicts in the branch that can't be merged automatically. Resolve the conflicts manually and try again.",
            withoutMessage.message)
        assertEquals("", withoutMessage.navigateToCommit)
    }

    @Test
    fun `with linear history enforced on the target branch the button rebases, a squashing rebase with the request's title when no message is given`() = runBlocking(ui) {
        val button = button(enforceLinearHistory = true)
        reply("CodeReviewService", "rebaseMergeRequest", """{"success":true,"message":"","resultCommitIds":[]}""")

        val operation = withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }
        assertEquals(MergeButtonVM.Operation.Rebase, operation.operationType.value)
        operation.operationType.value = MergeButtonVM.Operation.RebaseSquash
        operation.commitMessage.value = ""
        val result = button.merge()!!

        assertTrue(result.success)
        assertEquals("Rebase produced no non-empty commits", result.message)
        val rebase = sent("rebaseMergeRequest")
        assertEquals(GitRebaseMode.FF.name, rebase["rebaseMode"].asText())
        assertEquals(GitSquashMode.ALL.name, rebase["squashMode"].asText())
        assertEquals("Fix the login", rebase["squashCommitMessage"].asText())
        assertTrue(server.requests.of("CodeReviewService", "mergeMergeRequest").isEmpty())
    }

    @Test
    fun `the merge is a safe merge when the status ready to merge previews one`() = runBlocking(ui) {
        val safeMerge = SafeMerge(SafeMergeState.STARTING, "c9", emptyList(),
            MergeSelectOptions(MergeSelectOptions.Operation.Merge, GitMergeMode.FF, GitRebaseMode.FF, GitSquashMode.NONE, null, false, emptyList()),
            null, null, null, null, null, null)
        fun ready(preview: MergePreviewResponse?) = MergeRequestStatus.ReadyToMerge("refs/heads/fix", false, "refs/heads/master", false, null,
            GitMergeStatus.Success, null, false, preview)

        assertTrue(button(false, ready(MergePreviewResponse(safeMerge))).isSafeMerge.value)
        assertFalse(button(false, ready(MergePreviewResponse(null))).isSafeMerge.value)
        assertFalse(button(false, status()).isSafeMerge.value)
    }
}
