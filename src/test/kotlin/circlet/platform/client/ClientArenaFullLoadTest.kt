package circlet.platform.client

import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import runtime.ui
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ClientArenaFullLoadTest : WorkspaceStandInTest() {
    @Test
    fun `the language arena the workspace loads fully is connected once and stays connected`() = runBlocking(ui) {
        registerApiClasses()
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"1","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name",
             "lastNameTitle":"Last name","arenaId":"lang"}]}]""")

        assertEquals("l2", workspace().englishLanguage.value.id)
        // a second connect beside the one under way ended with it and resumed the full load's wait again
        assertEquals(1, server.requests.of("RefService", "connectArenas").size)
        assertTrue(client.arena.cache.get("lang")!!.connected.value)
    }
}
