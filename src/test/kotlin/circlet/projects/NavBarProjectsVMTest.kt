package circlet.projects

import circlet.client.api.ProfileNavBarProjects
import circlet.client.api.ProjectArena
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import runtime.ui
import kotlinx.coroutines.withTimeout
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.map
import runtime.json.stringValue
import runtime.reactive.awaitLoaded
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class NavBarProjectsVMTest {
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
    fun `removing a project drops it from my nav bar at once and asks the server to drop it`() = runBlocking(ui) {
        val mapper = ObjectMapper()
        // the record's parser belongs to the API classes left out of the build
        client.registry.register("ProfileNavBarProjects") { json, _ ->
            val o = json.asObject()
            ProfileNavBarProjects(o["id"]!!.asValue().stringValue(),
                o["projects"]!!.asArray().map { Ref(it.asValue().stringValue(), ProjectArena.prefix, client.arena) },
                o["arenaId"]!!.asValue().stringValue())
        }
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(mapper.readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        server.replies.set("RefService", "resolveRecords", Reply(mapper.readTree(
            """[{"arenaId":"navbar-projects_p1","etag":"1","records":[
                {"className":"ProfileNavBarProjects","id":"p1","projects":["pr1","pr2"],"arenaId":"navbar-projects_p1"}]}]"""), null))
        server.replies.set("Settings", "removeNavBarProject", Reply(null, null))
        val vm = WorkspaceImpl(lifetime, server.url, client).navBarProjectsVm

        withTimeout(10_000) { vm.remove("pr1") }

        assertEquals(listOf("pr2"), vm.projects.awaitLoaded(timeoutMs = 10_000).map { it.id })
        assertEquals(mapper.readTree("""{"profile":{"className":"Me"},"project":{"className":"Id","id":"pr1"}}"""),
            server.requests.of("Settings", "removeNavBarProject").single().payload)
    }
}
