/*
 * Tests the form model that picks merge request branches. Once a source branch is set, it lists
 * the commits between source and target through the stub server, becomes valid, and builds a
 * description from the commit messages. source and target are shared fields the model reads, and
 * the project ref always resolves to a project with key PRJ. loadCommits stands in for the form
 * asking for the first page, before the tests check the description and the request that was sent.
 */
package circlet.code.review.edit

import circlet.client.api.BranchInfo
import circlet.client.api.PR_Project
import circlet.client.api.ProjectKey
import circlet.code.api.MergeRequestRecord
import circlet.code.api.impl.codeViewInternalService
import circlet.code.review.ReviewDisplayState
import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.RefResolver
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.LoadingValue
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.loadedProperty
import runtime.reactive.mutableProperty
import runtime.reactive.property
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class EditMergeRequestBranchesVMImplTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })
    private val ctx = object : VMCtx {
        override val lifetime: Lifetime get() = this@EditMergeRequestBranchesVMImplTest.lifetime
        override fun showLoader(lifetime: Lifetime) {}
        override fun handleFailure(error: Throwable) = throw error
    }
    /**
     * The resolver returns the same PR_Project for any ref, cast without a check to the requested
     * type.
     */
    private val project = Ref<PR_Project>("p1", "projects", object : RefResolver {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ARecord> resolveRef(ref: Ref<T>): T = PR_Project("p1", ProjectKey("PRJ"), "Project", false, null, null, null) as T
    })
    /**
     * The source starts as null, and with it the form is not valid.
     */
    private val source = mutableProperty<BranchInfo?>(null)
    private val target = mutableProperty<BranchInfo?>(BranchInfo("h1", "refs/heads/main"))

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    /**
     * Builds a one-page reply whose total count is the number of messages, with commit ids c0, c1
     * and so on by index. Each message is written through writeValueAsString, so its newlines
     * arrive escaped.
     */
    private fun commits(vararg messages: String) = Reply(ObjectMapper().readTree(
        """{"next":"","totalCount":${messages.size},"data":[${messages.withIndex().joinToString(",") { (i, message) ->
            """{"repositoryName":"repo","commit":{"id":"c$i","message":${ObjectMapper().writeValueAsString(message)},"authorDate":0,"commitDate":0,
               "author":{"name":"Ann","email":"ann@x"},"parents":[]}}"""
        }}]}"""), null)

    /**
     * Each call builds a new view model on the same source and target properties. The merge
     * request ref is already loaded as null.
     */
    private fun vm() = EditMergeRequestBranchesVMImpl(ctx, client, client.api.codeViewInternalService(), property(ReviewDisplayState.OPEN),
        property(project), property("repo"), target, source, loadedProperty<Ref<MergeRequestRecord>?>(null))

    /** Asks for the first page of commits, as the list in the form does once it is shown. */
    private suspend fun EditMergeRequestBranchesVMImpl.loadCommits() = withTimeout(10_000) {
        // First waits until the commits list is loaded and not null, then asks it for its first
        // page with more(), then waits until the form is valid.
        while ((commits.value as? LoadingValue.Loaded)?.value == null) delay(10)
        (commits.value as LoadingValue.Loaded).value!!.more()
        while (!valid.value) delay(10)
    }

    @Test
    fun `choosing the source branch loads the commits between the branches and describes the merge request from them`() = runBlocking(ui) {
        // Two commits: the first has a subject and a body, the second only a subject.
        server.replies.set("CodeViewInternalService", "listCommitsBetweenBranches", commits("Fix parser\n\nHandles empty input", "Bump version"))
        val vm = vm()
        assertFalse(vm.valid.value)

        source.value = BranchInfo("h2", "refs/heads/fix")
        vm.loadCommits()

        // Each commit gives its bold subject, a blank line, and its body followed by a blank line
        // if it has one. So "Fix parser\n\nHandles empty input" yields "**Fix parser**\n\nHandles
        // empty input\n\n", and "Bump version" yields "**Bump version**\n\n".
        assertEquals("**Fix parser**\n\nHandles empty input\n\n**Bump version**\n\n", withTimeout(10_000) { vm.descriptionFromCommits.awaitLoaded() })
        val payload = server.requests.of("CodeViewInternalService", "listCommitsBetweenBranches").first().payload
        // The request names the branches by their heads, h2 and h1, not by their ref names.
        assertEquals(listOf("PRJ", "h2", "h1"), listOf(payload["project"]["key"].asText(), payload["sourceBranch"].asText(), payload["targetBranch"].asText()))
    }

    @Test
    fun `a single commit describes the merge request with its body only`() = runBlocking(ui) {
        server.replies.set("CodeViewInternalService", "listCommitsBetweenBranches", commits("Fix parser\n\nHandles empty input"))
        val vm = vm()
        source.value = BranchInfo("h2", "refs/heads/fix")
        vm.loadCommits()

        // With one commit the subject is dropped and the body alone is kept, ending in a single
        // newline.
        assertEquals("Handles empty input\n", withTimeout(10_000) { vm.descriptionFromCommits.awaitLoaded() })
    }
}
