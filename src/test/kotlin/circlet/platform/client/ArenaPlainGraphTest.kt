/*
 * Checks that ArenaPlainGraph keeps arenas reachable from an arena in use and removes the rest.
 * The node id provider maps each arena to its own id. It counts an id as in use while the id is in
 * the mutable open set, so clearing that set makes every node dead.
 */
package circlet.platform.client

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.client.circlet.platform.client.arenas.graph.ArenaGraph
import circlet.platform.client.circlet.platform.client.arenas.graph.ArenaPlainGraph
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals

class ArenaPlainGraphTest {
    private val open = mutableSetOf("board")
    private val provider = object : ArenaGraph.NodeIdProvider {
        override fun id(record: ARecord): String = record.arenaId
        override fun id(ref: Ref<*>): String = ref.arenaId
        override fun id(arenaId: String): String = arenaId
        // Only board is in use at first.
        override fun inUse(id: String): Boolean = id in open
        override fun debugInfo(id: String): ArenaDebugInfo? = null
    }

    @Test
    fun `arenas reachable from one in use stay, the others are dropped as dead`() {
        val graph = ArenaPlainGraph(provider)
        graph.add("board", setOf("issues"))
        // The self-edge on issues must not disturb the reachability walk.
        graph.add("issues", setOf("profiles", "issues"))
        graph.add("old-chat", setOf("profiles"))
        // Adding issues again with null leaves its earlier edges in place. The dump still shows
        // profiles reached through issues, since old-chat is not in use.
        graph.add("issues", null)

        assertEquals(mapOf("board" to true, "issues" to true, "profiles" to true, "old-chat" to false),
            graph.dump().nodes.associate { it.id to it.inUse })
        // Only the unreachable old-chat node is removed and returned.
        assertEquals(setOf("old-chat"), graph.removeDeadNodes())
        open.clear()
        // With nothing in use, every remaining node is dead, and removing them leaves no edges.
        assertEquals(setOf("board", "issues", "profiles"), graph.removeDeadNodes())
        assertEquals(emptyList(), graph.dump().edges)
    }
}
