/*
 * Runs a DocumentMarkdownDecorator over the workspace's mention resolver, with the stub server
 * answering profile lookups by username. A known username is expected to become a markdown link
 * and a mentions entry, while an e-mail address is left as text. An unknown username is expected
 * to stay as written and be asked for only once across two decorations by the same decorator.
 */
package circlet.completion.mentions

import circlet.documents.DocumentMarkdownDecorator
import circlet.workspaces.WorkspaceStandInTest
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class MentionResolverTest : WorkspaceStandInTest() {
    /**
     * Profile JSON returned for the username lookup; its username ann ends the expected link.
     */
    private val profile = """{"id":"p2","username":"ann","name":{"firstName":"Ann","lastName":"Lee"},
        "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""

    /** A document decorator over the workspace's mention resolver, as the documents build it. */
    private fun decorator(): DocumentMarkdownDecorator {
        // The base URL given here prefixes every link, followed by /m/ and the username.
        return DocumentMarkdownDecorator(ResolvedMentionsCache(workspace().mentionResolver), "https://org.example")
    }

    @Test
    fun `a member mention becomes a link to the profile the server names, an e-mail address stays text`() = runBlocking {
        reply("Profiles", "findProfileByUsername", profile)

        val decorated = decorator().decorateWithUnfurls("Ask @ann about ann@example.com", emptyList())

        assertEquals("Ask [@ann](https://org.example/m/ann) about ann@example.com", decorated.text)
        assertEquals(mapOf("@ann" to "https://org.example/m/ann"), decorated.mentions)
        assertEquals(listOf("ann"), server.requests.of("Profiles", "findProfileByUsername").map { it.payload["username"].asText() })
    }

    @Test
    fun `a username the server does not know stays as written, and is asked for once`() = runBlocking {
        reply("Profiles", "findProfileByUsername", null)
        val decorator = decorator()

        // The username ghost is mentioned three times over two calls, yet exactly one request is
        // expected, so even a missing answer must be remembered by the ResolvedMentionsCache the
        // decorator wraps.
        decorator.decorateWithUnfurls("@ghost and @ghost", emptyList())
        val decorated = decorator.decorateWithUnfurls("hi @ghost", emptyList())

        assertEquals("hi @ghost", decorated.text)
        assertEquals(emptyMap(), decorated.mentions)
        assertEquals(1, server.requests.of("Profiles", "findProfileByUsername").size)
    }
}
