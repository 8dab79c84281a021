package circlet.workspaces

import circlet.platform.client.KCircletClient
import circlet.platform.client.TokenInfo
import circlet.platform.client.TokenSource
import com.fasterxml.jackson.databind.ObjectMapper
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.LifetimeSource
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Test
import runtime.ui
import stubs.server.Reply
import stubs.server.StubServer
import kotlin.test.assertEquals

class WorkspaceLanguageTest {
    private val server = StubServer(0).start()
    private val lifetime = LifetimeSource()
    private val mapper = ObjectMapper()

    @AfterEach
    fun stop() {
        lifetime.terminate()
        server.stop()
    }

    @Test
    fun `names are shown in English, the language of the server's list with the code en`() = runBlocking(ui) {
        registerApiClasses()
        server.replies.set("TeamDirectoryProfiles", "getProfile", Reply(mapper.readTree(
            """{"id":"p1","username":"jdoe","name":{"firstName":"Jane","lastName":"Doe"},"speaksEnglish":true,
               "languages":[],"archived":false,"notAMember":false,"arenaId":"members"}"""), null))
        server.replies.set("RefService", "connectArenas", Reply(mapper.readTree(
            """[{"arenaId":"lang","etag":"1","full":true,"records":[
                {"className":"TD_Language","id":"l1","code":"de","name":"German","nativeName":"Deutsch","firstNameTitle":"Vorname","lastNameTitle":"Nachname","arenaId":"lang"},
                {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name","lastNameTitle":"Last name","arenaId":"lang"}]}]"""), null))
        val token = server.auth.issueToken()
        val client = KCircletClient(lifetime, server.url, object : TokenSource {
            override suspend fun token() = TokenInfo(token)
        })

        val workspace = WorkspaceImpl(lifetime, server.url, client)

        assertEquals("l2", workspace.preferredLanguage.value)
    }
}
