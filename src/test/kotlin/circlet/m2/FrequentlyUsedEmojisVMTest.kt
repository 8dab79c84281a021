/*
 * Checks that the workspace's frequently used emojis are filled from the one record the server
 * sends when arenas are connected, in the record's order.
 */
package circlet.m2

import circlet.workspaces.WorkspaceStandInTest
import com.intellij.space.components.registerApiClasses
import kotlinx.coroutines.runBlocking
import runtime.reactive.awaitValue
import runtime.ui
import kotlin.test.Test
import kotlin.test.assertEquals

class FrequentlyUsedEmojisVMTest : WorkspaceStandInTest() {
    @Test
    fun `the workspace's frequently used emojis are those of the member's record in their arena`() = runBlocking(ui) {
        registerApiClasses()
        // The reply carries a full arena with one record, and its emojis list is what the view
        // model is expected to expose.
        reply("RefService", "connectArenas", """[{"arenaId":"freq_emojis","etag":"1","full":true,"records":[
            {"className":"FrequentlyUsedEmojisRecord","emojis":["+1","tada","eyes"],"arenaId":"freq_emojis"}]}]""")

        val emojis = workspace().frequentlyUsedEmojis.emojis

        // The list may start empty, so the test waits up to ten seconds for a non-empty value
        // instead of reading it at once.
        assertEquals(listOf("+1", "tada", "eyes"), emojis.awaitValue(lifetime, 10_000) { it.isNotEmpty() })
    }
}
