package circlet.completion.mentions

import circlet.client.api.ApiStandInTest
import circlet.documents.DocumentMarkdownDecorator
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import kotlin.test.Test
import kotlin.test.assertEquals

class MentionResolverTest : ApiStandInTest() {
    private val lifetime = LifetimeSource()

    @AfterEach
    fun end() = lifetime.terminate()

    private val profile = """{"id":"p2","username":"ann","name":{"firstName":"Ann","lastName":"Lee"},
        "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""

    /** A document decorator over the workspace's mention resolver, as the documents build it. */
    private fun decorator(): DocumentMarkdownDecorator {
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })
        val workspace = WorkspaceImpl(lifetime, server.url, client)
        return DocumentMarkdownDecorator(ResolvedMentionsCache(workspace.mentionResolver), "https://org.example")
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

        decorator.decorateWithUnfurls("@ghost and @ghost", emptyList())
        val decorated = decorator.decorateWithUnfurls("hi @ghost", emptyList())

        assertEquals("hi @ghost", decorated.text)
        assertEquals(emptyMap(), decorated.mentions)
        assertEquals(1, server.requests.of("Profiles", "findProfileByUsername").size)
    }
}
