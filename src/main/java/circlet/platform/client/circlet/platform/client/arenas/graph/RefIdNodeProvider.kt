/*
 * Uses the selector of a record or ref as its node id. id(arenaId), inUse and debugInfo all call
 * error, so any path that reaches them throws IllegalStateException.
 */
package circlet.platform.client.circlet.platform.client.arenas.graph

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.api.selector

class RefIdNodeProvider : ArenaGraph.NodeIdProvider {
    override fun id(record: ARecord): String = record.selector

    override fun id(ref: Ref<*>): String = ref.selector()

    override fun id(arenaId: String): String {
        error("Unsupported")
    }

    override fun inUse(id: String): Nothing {
        error("Not yet implemented")
    }

    override fun debugInfo(id: String): Nothing {
        error("Not yet implemented")
    }

}
