/*
 * Tests how the lang arena handles a full load alongside connects. When the workspace loads the
 * arena fully, it must connect once and stay connected. When a full load is asked for while
 * another connect is marked as under way, it must still end with the whole arena loaded. The
 * connectArenas reply holds the full arena, with one TD_Language record.
 */
package circlet.platform.client

import circlet.platform.client.arenas.ClientArenaImpl
import circlet.platform.client.arenas.ClientArenaImpl.ConnectedStatus
import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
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

        // englishLanguage must resolve to l2, the only record the reply holds.
        assertEquals("l2", workspace().englishLanguage.value.id)
        // a second connect beside the one under way ended with it and resumed the full load's wait again
        assertEquals(1, server.requests.of("RefService", "connectArenas").size)
        // The cache entry for lang must still be connected after the load.
        assertTrue(client.arena.cache.get("lang")!!.connected.value)
    }

    @Test
    fun `a full load asked for while a connect for part of the arena is under way loads the whole arena`() = runBlocking(ui) {
        registerApiClasses()
        reply("RefService", "connectArenas", """[{"arenaId":"lang","etag":"2","full":true,"records":[
            {"className":"TD_Language","id":"l2","code":"en","name":"English","nativeName":"English","firstNameTitle":"First name",
             "lastNameTitle":"Last name","arenaId":"lang"}]}]""")
        val arena = client.arena.lookupArena("lang", connect = false) as ClientArenaImpl
        // another caller's connect is under way; it ends having loaded part of the arena
        arena.connectedStatus.value = ConnectedStatus.Connecting
        val fullLoad = async { arena.ensureFullyLoaded() }
        // yield lets ensureFullyLoaded start and see the Connecting status before it changes.
        yield()
        // Connected ends that connect without the arena being fully loaded, so the full load must
        // fetch the rest itself.
        arena.connectedStatus.value = ConnectedStatus.Connected

        fullLoad.await()
        assertTrue(arena.loadedFully.value)
        // After the full load the arena holds l2 from the connectArenas reply.
        assertEquals(listOf("l2"), arena.allRecordsList<circlet.platform.api.ARecord>().map { it.id })
    }
}
