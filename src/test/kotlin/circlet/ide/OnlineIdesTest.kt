package circlet.ide

import circlet.client.api.ide.ConnectedIde
import circlet.client.api.ide.IdeStatePart
import circlet.client.api.ide.OpenRepositoriesIdeStatePart
import circlet.client.api.ide.OpenRepositoriesIdeStatePartKey
import circlet.client.api.ide.PingIdeRequest
import circlet.client.api.ide.PongIdeResponse
import circlet.client.api.ide.getState
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Test
import runtime.reactive.Result
import runtime.reactive.awaitTrue
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class OnlineIdesTest : WorkspaceStandInTest() {
    @Test
    fun `the connected IDEs follow the server's list and a request to one gets its answer`() = runBlocking(ui) {
        registerApiClasses()
        // The flux starts with one IDE, whose name "IntelliJ IDEA" maps to the IntelliJ type.
        reply("flux/IdeService", "connectedIdes", """[{"connectionId":"c1","ide":"IntelliJ IDEA","version":"2023.3"}]""")
        reply("IdeService", "sendRequest", """{"className":"PongIdeResponse"}""")
        val vm = withTimeout(10_000) { workspace().onlineIdesVM() }
        val responses = mutableListOf<Result<*>>()
        vm.ideResponses.forEach(lifetime) { responses.add(it) }

        assertEquals(listOf(JetBrainsIdeType.IntelliJ), vm.onlineIdes.value?.map { it.type })
        vm.executeRequest("c1", PingIdeRequest)
        // Checked straight after executeRequest returns, with no wait, so the response is already
        // collected by then.
        assertEquals(listOf<Result<*>>(Result.Success(PongIdeResponse)), responses)
        // The request goes out as a payload field carrying its class name.
        assertEquals("PingIdeRequest", server.requests.of("IdeService", "sendRequest").single().payload["request"]["className"].asText())

        // The new list keeps c1 and adds a Rider IDE whose state holds an open-repositories part
        // keyed "OpenRepositories".
        val rider = mapper.readTree("""[{"connectionId":"c1","ide":"IntelliJ IDEA","version":"2023.3"},
            {"connectionId":"c2","ide":"JetBrains Rider","version":"2023.3","state":[
            {"first":"OpenRepositories","second":{"className":"OpenRepositoriesIdeStatePart","openRepositories":[{"localPath":"/src/app"}]}}]}]""")
        // the flux's id is numbered by the client; the open one is the one that takes the push
        assertTrue((1..100).any { server.dispatcher.fluxes.push("IdeService::connectedIdes/$it", rider) })
        withTimeout(10_000) { vm.onlineIdes.awaitTrue(lifetime, 10_000) { it?.size == 2 } }
        // Index 1 is the Rider entry, so the model keeps the order of the pushed list.
        val second = vm.onlineIdes.value!![1]
        assertEquals(JetBrainsIdeType.Rider, second.type)
        assertEquals("/src/app", second.ide.getState(OpenRepositoriesIdeStatePartKey)?.openRepositories?.single()?.localPath)
    }

    @Test
    fun `a request to an IDE that is no longer connected fails without asking the server`() = runBlocking(ui) {
        // No IDE is connected, so any connection id is unknown.
        reply("flux/IdeService", "connectedIdes", "[]")
        val vm = withTimeout(10_000) { workspace().onlineIdesVM() }
        val responses = mutableListOf<Result<*>>()
        vm.ideResponses.forEach(lifetime) { responses.add(it) }

        vm.executeRequest("gone", PingIdeRequest)

        // Exactly one response arrives, and it is a failure carrying IdeDisconnectedException.
        assertIs<IdeDisconnectedException>((responses.single() as Result.Failure).error)
        // The failure is produced locally: no sendRequest call reaches the server.
        assertEquals(emptyList(), server.requests.of("IdeService", "sendRequest"))
    }

    @Test
    fun `a state part is read by its key, the last one set winning, and is null when never set`() {
        // Builds a connected IDE directly from its id, name, version and optional state pairs.
        fun ide(id: String, state: List<Pair<String, IdeStatePart>>? = null) = ConnectedIde(id, "IU", "2023.3", state)
        val old = OpenRepositoriesIdeStatePart(emptyList())
        val repos = OpenRepositoriesIdeStatePart(emptyList())

        // With two parts under the same key, the later one, repos, is returned: the assertion
        // checks identity, not equality.
        assertSame(repos, ide("c1", listOf("OpenRepositories" to old, "OpenRepositories" to repos)).getState(OpenRepositoriesIdeStatePartKey))
        // A part stored under another key is not found by this key.
        assertNull(ide("c2", listOf("Other" to repos)).getState(OpenRepositoriesIdeStatePartKey))
        assertNull(ide("c3").getState(OpenRepositoriesIdeStatePartKey))
    }
}
