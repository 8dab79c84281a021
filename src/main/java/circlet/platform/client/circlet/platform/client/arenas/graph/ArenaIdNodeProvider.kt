/*
 * Uses arena ids as node ids, so every record and ref collapses into its arena's node. The inUse
 * and debugInfo lookups read that arena from the cache.
 */
package circlet.platform.client.circlet.platform.client.arenas.graph

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.client.ArenaDebugInfo
import circlet.platform.client.ArenasCache

import runtime.orFalse

class ArenaIdNodeProvider(val cache: ArenasCache) : ArenaGraph.NodeIdProvider {
    override fun id(record: ARecord): String = record.arenaId
    override fun id(ref: Ref<*>): String = ref.arenaId
    override fun id(arenaId: String): String = arenaId
    /**
     * False when the arena is not cached or its inUse value is null.
     */
    override fun inUse(id: String): Boolean = cache.get(id)?.inUse?.value.orFalse()
    override fun debugInfo(id: String): ArenaDebugInfo? = cache.get(id)?.snapshot()
}
