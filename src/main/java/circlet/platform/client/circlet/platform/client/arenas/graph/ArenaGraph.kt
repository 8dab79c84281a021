/*
 * Holds a directed graph of string node ids, with edges from a node to a set of nodes. The
 * provider maps records, refs and arena ids to those ids. addRecords passes each resolved record
 * and its refs through the provider before adding them.
 */
package circlet.platform.client.circlet.platform.client.arenas.graph

import circlet.platform.api.ARecord
import circlet.platform.api.Ref
import circlet.platform.client.ArenaDebugInfo
import circlet.platform.client.ResolvedRecord

interface ArenaGraph {
    fun add(from: String, to: Set<String>?)
    fun dump(): ArenasGraphData
    val provider: NodeIdProvider

    interface NodeIdProvider {
        fun id(record: ARecord): String
        fun id(ref: Ref<*>): String
        fun id(arenaId: String): String
        fun inUse(id: String): Boolean
        fun debugInfo(id: String): ArenaDebugInfo?
    }

    /**
     * Null refs pass null edges, and refs mapping to the same id collapse in the set.
     */
    fun addRecords(records: Collection<ResolvedRecord>) {
        records.forEach { record ->
            add(provider.id(record.record), record.refs?.mapTo(mutableSetOf()) { provider.id(it) })
        }
    }
}
