/*
 * Checks the job and job execution service clients against a StubServer. Each test sets the reply
 * before the call and compares the parsed result with the expected value. For findJobInProject it
 * also compares the JSON payload the client sent.
 */
package circlet.pipelines.api

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.api.impl.jobExecutionService
import circlet.pipelines.api.impl.jobService
import circlet.pipelines.types.LaunchResult
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull

class AutomationApiTest {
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
    fun `findJobInProject sends the project by class name and parses the job`() = runBlocking {
        // The reply holds a nested repository object and the archive flag, both of which are
        // mapped into JobDTO.
        server.replies.set("JobService", "findJobInProject", Reply(mapper.readTree(
            """{"id":"j1","name":"Build","repoName":"main","repository":{"name":"main","isDeleted":false},"archive":false}"""), null))

        val job = api.jobService().findJobInProject(ProjectIdentifier.Key("ABC"), "j1")

        // The repository object becomes a RepositoryInProject with its name and deleted flag.
        assertEquals(JobDTO("j1", "Build", "main", circlet.pipelines.types.RepositoryInProject("main", false), false), job)
        // The project identifier is sent as an object tagged with className Key.
        assertEquals(mapper.readTree("""{"project":{"className":"Key","key":"ABC"},"jobId":"j1"}"""),
            server.requests.of("JobService", "findJobInProject").single().payload)
    }

    @Test
    fun `rerun reads the launch result by its class name, and a missing execution is null`() = runBlocking {
        // The rerun reply is tagged Error, so it is read as LaunchResult.Error with its message.
        server.replies.set("JobExecutionService", "rerun", Reply(mapper.readTree("""{"className":"Error","message":"No workers"}"""), null))
        // A reply with neither result nor error makes findExecution return null.
        server.replies.set("JobExecutionService", "findExecution", Reply(null, null))

        assertEquals(LaunchResult.Error("No workers"), api.jobExecutionService().rerun("e1"))
        assertNull(api.jobExecutionService().findExecution("e2"))
    }
}
