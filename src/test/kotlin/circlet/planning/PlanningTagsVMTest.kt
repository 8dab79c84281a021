/*
 * Checks the static tag helpers of PlanningTagsVM against a stub server. Each test gets its own
 * server, token and client, and stop ends the client's lifetime before stopping the server. The
 * last test checks that a tag list state's lifetime follows the owner it is created for.
 */
package circlet.planning

import circlet.planning.issues.PlanningTagsVM
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.nested
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class PlanningTagsVMTest {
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
    fun `createTag of a text without path segments sends nothing`() = runBlocking {
        // " / " splits into blank segments only, so createTag returns null without calling the
        // server.
        assertNull(PlanningTagsVM.createTag(" / ", "p1", client))
        assertTrue(server.requests.of("Issues", "newHierarchicalTag").isEmpty())
    }

    @Test
    fun `deleteTag sends the project and the tag`() = runBlocking {
        // A reply with no body is enough for a delete, which returns nothing.
        server.replies.set("Issues", "deleteHierarchicalTag", stubs.server.Reply(null, null))

        PlanningTagsVM.deleteTag("t1", "p1", client)

        // The project id p1 is sent as a tagged Id identifier next to the plain tagId.
        assertEquals(ObjectMapper().readTree("""{"project":{"className":"Id","id":"p1"},"tagId":"t1"}"""),
            server.requests.of("Issues", "deleteHierarchicalTag").single().payload)
    }

    @Test
    fun `the tag list ends with the lifetime it is made on`() = runBlocking {
        // The owner's lifetime is nested under the test's, so terminating it leaves the client's
        // lifetime running.
        val owner = object : Lifetimed { override val lifetime = this@PlanningTagsVMTest.lifetime.nested() }
        // tagsListState returns a factory; it is invoked here with the owner and an empty string
        // to build the list state.
        val tags = PlanningTagsVM.tagsListState("p1", client) { true }(owner, "")

        owner.lifetime.terminate()
        // Terminating only the owner must also terminate the tag list's lifetime.
        assertTrue(tags.lifetime.isTerminated)
    }
}
