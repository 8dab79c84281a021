/*
 * Checks that the nav-bar projects view model of a workspace drops a removed project from its own
 * list and sends a removeNavBarProject request for it. Before createWorkspace builds the
 * workspace, the stub server is given the profile, a nav-bar record listing two projects, and an
 * empty reply for the removal. The test runs on the ui dispatcher, and its lifetime and server are
 * closed after each test.
 */
package circlet.projects

import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import com.intellij.space.components.createWorkspace
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.reactive.awaitLoaded
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class NavBarProjectsVMTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val token = server.auth.issueToken()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `removing a project drops it from my nav bar at once and asks the server to drop it`() = runBlocking(ui) {
        val mapper = ObjectMapper()
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(mapper.readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        // The record holds references to pr1 and pr2, so removing pr1 should leave only pr2.
        server.replies.set("RefService", "resolveRecords", Reply(mapper.readTree(
            """[{"arenaId":"navbar-projects_p1","etag":"1","records":[
                {"className":"ProfileNavBarProjects","id":"p1","projects":["project:pr1","project:pr2"],"arenaId":"navbar-projects_p1"}]}]"""), null))
        server.replies.set("Settings", "removeNavBarProject", Reply(null, null))
        val vm = (createWorkspace(lifetime, server.url, token) as WorkspaceImpl).navBarProjectsVm

        // Fails the test if the removal takes longer than ten seconds.
        withTimeout(10_000) { vm.remove("pr1") }

        assertEquals(listOf("pr2"), vm.projects.awaitLoaded(timeoutMs = 10_000).map { it.id })
        // The request names the current profile in the Me form and the project by its id.
        assertEquals(mapper.readTree("""{"profile":{"className":"Me"},"project":{"className":"Id","id":"pr1"}}"""),
            server.requests.of("Settings", "removeNavBarProject").single().payload)
    }
}
