package circlet.m2

import circlet.client.api.ApiStandInTest
import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import circlet.workspaces.WorkspaceImpl
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import runtime.reactive.awaitValue
import runtime.ui
import kotlin.test.Test
import kotlin.test.assertEquals

class FrequentlyUsedEmojisVMTest : ApiStandInTest() {
    private val lifetime = LifetimeSource()

    @AfterEach
    fun end() = lifetime.terminate()

    @Test
    fun `the workspace's frequently used emojis are those of the member's record in their arena`() = runBlocking(ui) {
        registerApiClasses()
        reply("TeamDirectoryProfiles", "getProfile", """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},
            "speaksEnglish":true,"languages":[],"archived":false,"notAMember":false,"arenaId":"members"}""")
        reply("RefService", "connectArenas", """[{"arenaId":"freq_emojis","etag":"1","full":true,"records":[
            {"className":"FrequentlyUsedEmojisRecord","emojis":["+1","tada","eyes"],"arenaId":"freq_emojis"}]}]""")
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource { override suspend fun token() = TokenInfo(token) })

        val emojis = WorkspaceImpl(lifetime, server.url, client).frequentlyUsedEmojis.emojis

        assertEquals(listOf("+1", "tada", "eyes"), emojis.awaitValue(lifetime, 10_000) { it.isNotEmpty() })
    }
}
