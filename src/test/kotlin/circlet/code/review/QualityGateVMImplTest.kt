/*
 * Checks that picking a reviewer for an approval rule of a merge request's quality gate makes
 * QualityGateVMImpl call addReviewer on the server. The quality gate has a single rule with one
 * approval. The only participant is the author. After the rule's addReviewer runs, the test
 * fetches the stub server's request log over plain HTTP and reads the payload of the one
 * addReviewer call: the review id, the picked member and the project id.
 */
package circlet.code.review

import circlet.client.api.PR_Project
import circlet.client.api.ProjectArena
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectKey
import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewParticipant
import circlet.code.api.CodeReviewParticipantRole
import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewStateFilter
import circlet.code.api.MergeRequestQualityGate
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestQualityGateSettingsRule
import circlet.code.api.MergeRequestRecord
import circlet.code.api.QualityGateApproval
import circlet.code.api.QualityGatePermission
import circlet.code.api.SuggestedReviewers
import circlet.code.api.impl.codeReviewService
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.Lifetime
import org.junit.jupiter.api.Test
import runtime.batch.BatchInfo
import runtime.reactive.IVMBase
import runtime.reactive.loadedProperty
import runtime.reactive.property
import runtime.ui
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.test.assertEquals

class QualityGateVMImplTest : WorkspaceStandInTest() {
    /**
     * Receives the errors the view model reports through its parent.
     */
    private val failures = mutableListOf<Throwable>()
    /**
     * Parent view model that shares the test lifetime and records failures instead of rethrowing
     * them.
     */
    private val parent = object : IVMBase {
        override val lifetime: Lifetime = this@QualityGateVMImplTest.lifetime
        override fun handleFailure(error: Throwable) { failures.add(error) }
        override fun showLoader(lifetime: Lifetime) = Unit
    }

    @Test
    fun `a reviewer picked for an approval rule of the quality gate is added to the merge request`() = runBlocking(ui) {
        registerApiClasses()
        val workspace = workspace()
        reply("CodeReviewService", "listReviewsV2", """{"next":"1","totalCount":1,"data":[{
            "review":{"className":"MergeRequestRecord","id":"r1","project":{"key":"ABC"},"projectId":"p1","number":7,"title":"Fix",
              "state":"Opened","createdAt":5,"branchPairs":[{"repository":"main","sourceBranch":"fix","targetBranch":"master",
              "sourceBranchRef":"refs/heads/fix"}],"arenaId":"codeReviews_p1"},
            "participants":"crParticipants:id:r1"}]}""")
        // The reply for addReviewer is the JSON null.
        reply("CodeReviewService", "addReviewer", "null")
        @Suppress("UNCHECKED_CAST")
        val mergeRequest = client.api.codeReviewService().listReviewsV2(BatchInfo("0", 1), ProjectIdentifier.Key("ABC"), CodeReviewStateFilter.Opened)
            .data.single().review as Ref<MergeRequestRecord>
        // Project p1 with key ABC, built directly rather than loaded from the server.
        val projectRecord = PR_Project("p1", ProjectKey("ABC"), "Abc", false, null, null, null)
        // The resolver hands back projectRecord for any ref, so resolving this project never
        // reaches the server.
        val project = Ref<PR_Project>("p1", ProjectArena.prefix, object : RefResolver {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ARecord> resolveRef(ref: Ref<T>): T? = projectRecord as T
        })
        val team = listOf("+:@team")
        // A single quality gate rule whose only part is one approval drawn from team; it has no
        // other rule lists.
        val settings = MergeRequestQualityGateSettings(listOf(MergeRequestQualityGateSettingsRule(listOf(QualityGateApproval(1, team, false)),
            emptyList(), emptyList(), emptyList())), emptyList(), emptyList(), emptyList(), null, false)
        // The only participant is the merge request's author.
        val participants = CodeReviewParticipants("r1", "p1", listOf(
            CodeReviewParticipant(Ref("jdoe", "members", client.arena), CodeReviewParticipantRole.Author, null, null)), emptyList(), emptyList(), emptyList())

        // A quality gate with Allowed permission, the settings above, the participants above and
        // no suggested reviewers.
        val vm = QualityGateVMImpl(lifetime, parent, client, workspace.featureFlags, project, mergeRequest, "main",
            MergeRequestQualityGate(QualityGatePermission.Allowed, false, settings), property(participants), loadedProperty(null), property(null),
            loadedProperty(SuggestedReviewers(emptyList())))
        // The single rule keeps the approvedBy list from the settings unchanged.
        val rule = vm.approvalRules.single()
        assertEquals(team, rule.approval.approvedBy)
        // addReviewer is expected to have reached the server by the time it returns, since the log
        // is read right after it without waiting.
        rule.addReviewer(Ref("carol", "members", client.arena))

        // The stub server's request log, a JSON array of entries with method and payload, fetched
        // without the API client.
        val log = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI("${server.url}/stub/requests")).build(), HttpResponse.BodyHandlers.ofString()).body()
        // single() fails the test if addReviewer was sent zero times or more than once.
        val added = mapper.readTree(log).single { it["method"].asText() == "addReviewer" }["payload"]
        assertEquals("r1", added["reviewId"]["id"].asText())
        assertEquals("carol", added["profileId"]["id"].asText())
        // The project goes out by id p1, from the project ref, while the merge request was listed
        // by project key ABC.
        assertEquals("p1", added["project"]["id"].asText())
    }
}
