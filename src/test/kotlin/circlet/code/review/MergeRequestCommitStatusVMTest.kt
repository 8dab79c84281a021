/*
 * Checks the list of external checks that MergeRequestCommitStatusVM builds for one commit against
 * a real client and a local stub server. The server reports two checks on the commit. The quality
 * gate names two required checks, one of which the server never reported. The test polls until the
 * list first loads, then checks the order, the PENDING entry made for the unreported required
 * check, and the failure message built from the required items.
 */
package circlet.code.review

import circlet.client.api.ProjectIdentifier
import circlet.code.api.ExecutionStatus
import circlet.code.api.MergeRequestQualityGateSettings
import circlet.code.api.MergeRequestQualityGateSettingsRule
import circlet.code.api.QualityGateExternalStatus
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class MergeRequestCommitStatusVMTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()
    /**
     * The client authenticates with a token issued by the stub server itself.
     */
    private val client = KCircletClient(lifetime, server.url, object : TokenSource {
        override suspend fun token() = TokenInfo(token)
    })

    /**
     * Terminates the client's lifetime before stopping the server it talks to.
     */
    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    /**
     * JSON for one external check on revision c1 of main; the task name doubles as task id.
     */
    private fun check(task: String, status: String) =
        """{"repository":"main","revision":"c1","executionStatus":"$status","url":"u","externalServiceName":"ci","taskName":"$task","taskId":"$task","timestamp":1}"""

    @Test
    fun `the commit's checks come required first, with a pending stand-in for a required check that never reported`() {
        // The server reports deploy, which is running and not required, and build, which has
        // failed.
        server.replies.set("flux/ExternalChecksService", "getExternalChecksForCommitChannel",
            Reply(ObjectMapper().readTree("[${check("deploy", "RUNNING")},${check("build", "FAILED")}]"), null))
        // Required checks are build and lint; lint has no reported check.
        val required = listOf("build", "lint").map { QualityGateExternalStatus("ci", it, it, null) }
        val settings = MergeRequestQualityGateSettings(listOf(MergeRequestQualityGateSettingsRule(emptyList(), emptyList(), required, emptyList())),
            emptyList(), emptyList(), emptyList(), null, false)

        val vm = MergeRequestCommitStatusVM(lifetime, client, ProjectIdentifier.Key("ABC"), "main", "c1", settings)

        val end = System.currentTimeMillis() + 10_000
        // listItems stays null until the first load; poll every 20 ms for up to ten seconds, after
        // which the !! below throws.
        while (vm.listItems.value == null && System.currentTimeMillis() < end) Thread.sleep(20)
        val items = vm.listItems.value!!
        // Required checks come first in settings order (build, lint), then the unrequired deploy.
        assertEquals(listOf("build" to true, "lint" to true, "deploy" to false), items.map { it.status.taskId to it.required })
        // lint, required but never reported, is listed as PENDING.
        assertEquals(ExecutionStatus.PENDING, items[1].status.executionStatus)
        // Although both aggregated statuses passed are FAILED, the text reads 1/2, matching the
        // two required items, of which only build failed.
        assertEquals("1/2 checks failed",
            aggregatedStatusMessage(listOf(AggregatedAutomationStatus.FAILED, AggregatedAutomationStatus.FAILED), false, emptyList(),
                AggregatedAutomationStatus.FAILED, items.filter { it.required }))
    }
}
