/*
 * Drives MergeRequestMergeButtonVMImpl for merge request ABC-MR-7 and asserts on the exact
 * payloads that reach the server. Each test builds the button with the button helper. The
 * operation is awaited before merging, and a merge or rebase reply is registered before each call.
 * The tests cover a plain fast-forward merge, conflicts, the rebase forced by linear history, safe
 * merge detection and failures, and setting linked issues to a chosen status as part of the merge.
 * sent reads back the single recorded request of a method, so each test sends each call once,
 * except the conflict test, which reads no payload.
 */
package circlet.code.review

import circlet.client.api.AppSettings
import circlet.client.api.COrgMode
import circlet.client.api.DTO_Rights
import circlet.client.api.ExternalIssueId
import circlet.client.api.GitMergeMode
import circlet.client.api.GitMergeStatus
import circlet.client.api.GitRebaseMode
import circlet.client.api.GitSquashMode
import circlet.client.api.MergeSelectOptions
import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectIdentifier
import circlet.client.api.RoutingSettings
import circlet.code.api.CodeReviewIssues
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.MergePreviewResponse
import circlet.code.api.MergeRequestRecord
import circlet.code.api.MergeRequestStatus
import circlet.code.api.ProtectedBranchSettings
import circlet.code.api.SafeMerge
import circlet.code.api.SafeMergeState
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.Ref
import circlet.platform.api.settings.ApiFlags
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
import kotlin.test.assertFails
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class MergeRequestMergeButtonVMImplTest : WorkspaceStandInTest() {
    /**
     * Branch status for fix into master, with a merge status of Success unless another is given.
     */
    private fun status(mergeStatus: GitMergeStatus = GitMergeStatus.Success) =
        MergeRequestStatus("refs/heads/fix", false, "refs/heads/master", false, null, mergeStatus, null, false)

    /**
     * The merge button of the merge request ABC-MR-7 (fix into master), whose target branch [enforceLinearHistory], on a 2024.1
     * on-premises server (which has every tier feature); [spaceIssues] of the server's own tracker and [issues] of the external
     * tracker project t1 are linked to it.
     */
    private suspend fun button(enforceLinearHistory: Boolean, preview: MergeRequestStatus = status(), issues: List<String> = emptyList(),
                               spaceIssues: List<String> = emptyList()): MergeRequestMergeButtonVMImpl {
        registerApiClasses()
        // The workspace runs with the ON_PREM feature.
        val workspace = workspace(settings = AppSettings("2024.1", null, RoutingSettings(COrgMode.SINGLE_ORG, emptyArray(), ""), emptyArray(), null, null,
            features = listOf(AppSettings.Features.ON_PREM), versions = ApiFlags(emptyList())))
        // One opened merge request, r1, number 7, with the single branch pair fix into master in
        // repository main.
        reply("CodeReviewService", "listReviewsV2", """{"next":"1","totalCount":1,"data":[{
            "review":{"className":"MergeRequestRecord","id":"r1","project":{"key":"ABC"},"projectId":"p1","number":7,"title":"Fix the login",
              "state":"Opened","createdAt":5,"branchPairs":[{"repository":"main","sourceBranch":"fix","targetBranch":"master",
              "sourceBranchRef":"refs/heads/fix"}],"arenaId":"codeReviews_p1"},
            "participants":"crParticipants:id:r1"}]}""")
        // Reply for the squash message suggestion; its text equals the merge request's title.
        reply("CodeReviewService", "suggestMergeRequestSquashMessage", "\"Fix the login\"")
        // The cast is unchecked; it holds only because the reply declares className
        // MergeRequestRecord.
        @Suppress("UNCHECKED_CAST")
        val mergeRequest = client.api.codeReviewService().listReviewsV2(BatchInfo("0", 1), ProjectIdentifier.Key("ABC"), CodeReviewStateFilter.Opened)
            .data.single().review as Ref<MergeRequestRecord>
        val project = PR_ProjectComplete(Ref<PR_Project>("p1", "projects", client.arena), Ref("p1", "projectMembers_p1", client.arena),
            repos = Ref("p1", "projectRepos_p1", client.arena), tags = Ref("p1", "projectTags_p1", client.arena), permissions = DTO_Rights(emptyList()))
        // Linked issues are built from a CodeReviewIssues record listing the server's own issue
        // ids and external ids in tracker project t1.
        val linkedIssues = lifetime.getLinkedIssues(client, workspace.tiersVm, workspace.apiVersionsVm, project.project, mergeRequest,
            CodeReviewIssues("r1", spaceIssues, issues.map { ExternalIssueId(it, "t1") }))
        // The preview status, branch protection, linked issues and a SUCCEEDED safe merge state
        // are fixed properties, so each test controls the button only through these arguments.
        return MergeRequestMergeButtonVMImpl(lifetime, client, workspace.tiersVm, InMemoryPersistence(), project, mergeRequest, property(preview),
            loadedProperty(ProtectedBranchSettings(enforceLinearHistory)), linkedIssues,
            loadedProperty(SafeMergeInfo(SafeMergeState.SUCCEEDED, false)), mutableProperty(false), mutableProperty(false))
    }

    /**
     * Payload of the one recorded call to the method; single() throws when there are none or
     * several.
     */
    private fun sent(method: String) = server.requests.of("CodeReviewService", method).single().payload

    @Test
    fun `the merge button merges the merge request without squashing and reports the merge commit`() = runBlocking(ui) {
        val button = button(enforceLinearHistory = false)
        reply("CodeReviewService", "mergeMergeRequest", """{"status":"SuccessfulFastForward","message":"","resultCommitId":"c9"}""")

        // The operation must be loaded before merge so the merge uses its chosen type and message.
        val operation = withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }
        assertEquals(MergeButtonVM.Operation.Merge, operation.operationType.value)
        // the button hides the squash options
        assertNull(operation.autoSquash)
        // merge returns null in some cases, so the !! fails the test if no result comes back.
        val result = button.merge()!!

        assertTrue(result.success)
        assertEquals("Merge successful", result.message)
        // The commit to navigate to is the reply's resultCommitId.
        assertEquals("c9", result.navigateToCommit)
        val merge = sent("mergeMergeRequest")
        assertEquals("r1", merge["mergeRequestId"]["id"].asText())
        assertEquals("ABC", merge["projectId"]["key"].asText())
        // A fast-forward merge with no squash, the source branch kept, and no squash message field
        // at all.
        assertEquals(GitMergeMode.FF.name, merge["mergeMode"].asText())
        assertEquals(GitSquashMode.NONE.name, merge["squashMode"].asText())
        assertFalse(merge["deleteSourceBranch"].asBoolean())
        assertFalse(merge.has("squashCommitMessage"))
    }

    @Test
    fun `a merge that conflicts fails with the server's message, or with the conflict text when it gives none`() = runBlocking(ui) {
        // The preview status reports a conflict, which the button exposes as mergeStatus once the
        // operation has loaded.
        val button = button(enforceLinearHistory = false, status(GitMergeStatus.Conflict))
        withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }
        assertEquals(GitMergeStatus.Conflict, button.mergeStatus.value)

        // Each merge reply is registered just before its call, so each merge reads the reply
        // registered just before it.
        reply("CodeReviewService", "mergeMergeRequest", """{"status":"Conflict","message":"src/a.kt conflicts","resultCommitId":null}""")
        val withMessage = button.merge()!!
        reply("CodeReviewService", "mergeMergeRequest", """{"status":"Conflict","message":"","resultCommitId":null}""")
        val withoutMessage = button.merge()!!

        assertFalse(withMessage.success)
        assertEquals("src/a.kt conflicts", withMessage.message)
        assertEquals("There are conflicts in the branch that can't be merged automatically. Resolve the conflicts manually and try again.",
            withoutMessage.message)
        // With a null resultCommitId there is no commit to open, and navigateToCommit is empty.
        assertEquals("", withoutMessage.navigateToCommit)
    }

    @Test
    fun `with linear history enforced on the target branch the button rebases, a squashing rebase with the request's title when no message is given`() = runBlocking(ui) {
        // Enforced linear history makes Rebase the default operation instead of Merge.
        val button = button(enforceLinearHistory = true)
        reply("CodeReviewService", "rebaseMergeRequest", """{"success":true,"message":"","resultCommitIds":[]}""")

        val operation = withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }
        assertEquals(MergeButtonVM.Operation.Rebase, operation.operationType.value)
        operation.operationType.value = MergeButtonVM.Operation.RebaseSquash
        // An empty message is sent as the merge request's title, not as an empty string.
        operation.commitMessage.value = ""
        val result = button.merge()!!

        assertTrue(result.success)
        // The reply lists no resulting commits, so the success message says the rebase produced
        // none.
        assertEquals("Rebase produced no non-empty commits", result.message)
        val rebase = sent("rebaseMergeRequest")
        assertEquals(GitRebaseMode.FF.name, rebase["rebaseMode"].asText())
        assertEquals(GitSquashMode.ALL.name, rebase["squashMode"].asText())
        assertEquals("Fix the login", rebase["squashCommitMessage"].asText())
        // Only the rebase endpoint is called; no merge request is sent.
        assertTrue(server.requests.of("CodeReviewService", "mergeMergeRequest").isEmpty())
    }

    @Test
    fun `the merge is a safe merge when the status ready to merge previews one`() = runBlocking(ui) {
        val safeMerge = SafeMerge(SafeMergeState.STARTING, "c9", emptyList(),
            MergeSelectOptions(MergeSelectOptions.Operation.Merge, GitMergeMode.FF, GitRebaseMode.FF, GitSquashMode.NONE, null, false, emptyList()),
            null, null, null, null, null, null)
        fun ready(preview: MergePreviewResponse?) = MergeRequestStatus.ReadyToMerge("refs/heads/fix", false, "refs/heads/master", false, null,
            GitMergeStatus.Success, null, false, preview)

        // Safe merge only when the status is ReadyToMerge and its preview carries a SafeMerge; a
        // null SafeMerge or a plain status gives false.
        assertTrue(button(false, ready(MergePreviewResponse(safeMerge))).isSafeMerge.value)
        assertFalse(button(false, ready(MergePreviewResponse(null))).isSafeMerge.value)
        assertFalse(button(false, status()).isSafeMerge.value)
    }

    @Test
    fun `a safe merge that the server fails to start or stop leaves neither in progress`() = runBlocking(ui) {
        // No reply is registered for starting or stopping a safe merge, so both calls fail.
        val button = button(enforceLinearHistory = false)
        withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }

        assertFails { button.startSafeMerge() }
        assertFails { button.stopSafeMerge() }

        // After the failures neither flag stays set, so the button is not left showing a start or
        // stop in progress.
        assertFalse(button.isSafeMergeStarting.value)
        assertFalse(button.isSafeMergeStopping.value)
    }

    @Test
    fun `with the tier feature on, the merge offers the statuses of each linked issue, the server's or an external one, preselects its target status unless another open merge request links it, and sends them`() = runBlocking(ui) {
        // The target status for I-1 is s5, and for the external issues T-1 and T-2 it is s2.
        reply("CodeReviewService", "getAutoUpdateTargetIssueStatusIds", """[
            {"issueId":{"className":"SpaceIssueId","id":"I-1"},"targetStatusId":"s5"},
            {"issueId":{"className":"ExternalIssueId","id":"T-1","externalTrackerProjectId":"t1"},"targetStatusId":"s2"},
            {"issueId":{"className":"ExternalIssueId","id":"T-2","externalTrackerProjectId":"t1"},"targetStatusId":"s2"}]""")
        // T-2 is linked to the open merge request ABC-MR-8 too
        fun mergeRequest(id: String, number: Int, title: String) = """{"arenaId":"codeReviewsV2_$id","etag":"1","records":[{"className":"MergeRequestRecord",
            "id":"$id","project":{"key":"ABC"},"projectId":"p1","number":$number,"title":"$title","state":"Opened","createdAt":5,"branchPairs":[],
            "arenaId":"codeReviewsV2_$id"}]}"""
        // I-1 and T-1 are linked only to r1, while T-2 is linked to r1 and r2; both merge requests
        // are open.
        reply("RefService", "resolveRecords", """[
            {"arenaId":"issue-cr_I-1","etag":"1","records":[{"className":"IssueCodeReviews","id":"I-1","projectId":"p1","codeReviewIds":["r1"]}]},
            {"arenaId":"extIssue-cr_T-1","etag":"1","records":[{"className":"ExternalIssueCodeReviews","id":"T-1","externalTrackerProject":"t1","codeReviewIds":["r1"]}]},
            {"arenaId":"extIssue-cr_T-2","etag":"1","records":[{"className":"ExternalIssueCodeReviews","id":"T-2","externalTrackerProject":"t1","codeReviewIds":["r1","r2"]}]},
            ${mergeRequest("r1", 7, "Fix the login")},${mergeRequest("r2", 8, "Fix the logout")}]""")
        fun issueStatus(id: String, name: String, resolved: Boolean) =
            """{"className":"IssueStatus","id":"$id","archived":false,"name":"$name","resolved":$resolved,"color":"fff","arenaId":"issue-status"}"""
        // The server's own tracker has statuses s4 and s5; the external tracker reply is a list
        // holding one list of three statuses.
        reply("Issues", "issueStatuses", """[${issueStatus("s4", "Open", false)},${issueStatus("s5", "Fixed", true)}]""")
        reply("ExternalIssues", "getExternalIssueStatuses", """[[${issueStatus("s1", "Open", false)},${issueStatus("s2", "In review", false)},${issueStatus("s3", "Done", true)}]]""")

        val button = button(enforceLinearHistory = false, issues = listOf("T-1", "T-2"), spaceIssues = listOf("I-1"))
        val issues = withTimeout(10_000) { button.operation.awaitLoaded(lifetime) }.linkedIssues

        // The server's own issue comes first, then the external issues in the order passed.
        assertEquals(listOf("I-1", "T-1", "T-2"), issues.map { it.issueId.id })
        assertEquals(listOf(listOf("s4", "s5"), listOf("s1", "s2", "s3")), issues.take(2).map { issue -> issue.allStatuses.map { it.id } })
        // I-1 and T-1 preselect their target statuses s5 and s2; T-2, also linked to r2, is
        // flagged and preselects s3 instead of its target s2.
        assertEquals(listOf("s5" to false, "s2" to false, "s3" to true), issues.map { it.selectedStatusId.value to it.hasOtherOpenedMergeRequests })

        // the merge moves each issue to its selected status
        reply("CodeReviewService", "mergeMergeRequest", """{"status":"Success","message":"","resultCommitId":"c9"}""")
        button.merge()
        // Each issue goes in the merge payload with its class, id and currently selected status.
        assertEquals(listOf("SpaceIssueId I-1 s5", "ExternalIssueId T-1 s2", "ExternalIssueId T-2 s3"), sent("mergeMergeRequest")["linkedIssuesActions"]
            .map { "${it["issueId"]["className"].asText()} ${it["issueId"]["id"].asText()} ${it["targetStatusId"].asText()}" })
    }
}
