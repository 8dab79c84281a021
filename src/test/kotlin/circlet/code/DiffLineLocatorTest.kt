/*
 * Checks getDiffLineLocator for a modified file. A diff line range becomes a location on the
 * change's revision with the file and both line ends as parameters. A code snippet request sends
 * the matching location's href as its link. The client is connected to a StubServer on port 0 with
 * a token issued by that server, and it is shut down after each test.
 */
package circlet.code

import circlet.client.api.GitCommitChange
import circlet.client.api.GitCommitChangeType
import circlet.client.api.GitEntryType
import circlet.client.api.GitFile
import circlet.client.api.ProjectKey
import circlet.client.api.code.DiffLineNumber
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals
import kotlin.test.assertNull

class DiffLineLocatorTest {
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
    fun `a diff line links to the change's revision and file, and its snippet is asked for by that link`() = runBlocking {
        // The snippet call has no reply body, so getCodeSnippet gives null.
        server.replies.set("CodeViewInternalService", "getCodeSnippetUnfurl", Reply(null, null))
        // A modified change whose new file is src/a.kt, with revision c1.
        val change = GitCommitChange(GitCommitChangeType.MODIFIED, null, GitFile("c1", "src/a.kt", "b", GitEntryType.FILE, null), "c1", null)
        val locator = getDiffLineLocator(ProjectKey("ABC"), "main", change, client)

        val location = locator.getLocation(DiffLineNumber.new(3), DiffLineNumber.old(5))
        // The URL is made from the project key, the repository main and the revision c1.
        assertEquals("p/ABC/repositories/main/revision/c1", location.url)
        // Each line end is written as its side followed by its number, for example NEW:3.
        assertEquals(mapOf("file" to listOf("src/a.kt"), "from-line" to listOf("NEW:3"), "to-line" to listOf("OLD:5")),
            location.locationParameters.parameters)
        assertNull(locator.getCodeSnippet(DiffLineNumber.new(3), null))
        // The server receives as link the href of the location for that same single-line range.
        assertEquals(locator.getLocation(DiffLineNumber.new(3), null).href,
            server.requests.of("CodeViewInternalService", "getCodeSnippetUnfurl").single().payload["link"].asText())
    }
}
