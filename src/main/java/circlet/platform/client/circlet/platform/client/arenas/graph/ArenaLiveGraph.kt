/*
 * Keeps a live reachability graph of arena node ids, where each node is in use if it is in use
 * itself or is reached from any node that is. Status changes arrive on the updates signal, usually
 * fed by trackInUseStatus, and add registers nodes and edges. Both paths walk the nodes reachable
 * from the changed edges and raise or lower their reference counters. When metrics are given, a
 * throttled report counts the nodes that nothing holds.
 */
package circlet.platform.client.circlet.platform.client.arenas.graph

import circlet.platform.client.arenas.ArenaMetrics
import circlet.platform.metrics.count
import circlet.platform.metrics.name
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.catch
import libraries.klogging.logger
import runtime.reactive.Signal
import runtime.reactive.Source
import runtime.reactive.fire
import runtime.reactive.throttle
import runtime.ui

private val log: KLogger = KLoggers.logger("ArenaLiveGraph")

class ArenaLiveGraph(
    private val lifetime: Lifetime,
    private val metrics: ArenaMetrics?,
    override val provider: ArenaGraph.NodeIdProvider,
    private val updates: Signal<Pair<String, Boolean>> = Signal.create(),
) : ArenaGraph {

    internal val nodes: MutableMap<String, Status> = mutableMapOf()
    private val edges: MutableMap<String, MutableSet<String>> = mutableMapOf()

    // Example: Status(false, 2) is in use; after two dec() calls the counter is 0 and isUse
    // becomes false.
    internal data class Status(val ownInUse: Boolean, private val refCounter: Int) {
        val isUse: Boolean
            get() = ownInUse || refCounter != 0

        fun inc() = Status(ownInUse, refCounter + 1)

        fun dec() = Status(ownInUse, refCounter - 1)

        fun setConnected(conn: Boolean) = Status(conn, refCounter)
    }

    init {
        val report = Signal.create<Unit>()
        if (metrics != null) {
            // Each report.fire() goes through throttle on ui with 5 * 60 * 1000L, so a burst of
            // status flips does not send one report each.
            report.throttle(ui, 5 * 60 * 1000L).forEach(lifetime) {
                metrics.report {
                    name("cleaner")
                    count(nodes.count { !it.value.isUse })
                }
            }
        }

        updates.forEach(lifetime) { (nodeId, inUse) ->
            log.catch({ "[arenas_graph] failed to recalculate state on updating node statuses: nodeId = $nodeId, inUse = $inUse" }) {
                // A node seen for the first time is created with the incoming flag, so old and new
                // flags match and nothing propagates.
                val old = nodes.getOrPut(nodeId) { Status(inUse, 0) }
                val new = old.setConnected(inUse)
                nodes[nodeId] = new

                // Only a real flip of the node's own flag propagates, so firing the same value
                // twice never counts a node twice.
                if (old.ownInUse != inUse) {
                    val updatedEdges = edges[nodeId]
                    if (updatedEdges != null) {
                        // edge propagation
                        if (inUse) updateReachableNodes(updatedEdges) { it.inc() }
                        else updateReachableNodes(updatedEdges) { it.dec() }
                    }
                    report.fire()
                }
            }
        }
    }

    fun trackInUseStatus(arenaId: String, inUse: Source<Boolean>, lt: Lifetime) {
        inUse.forEach(lt) { status -> updates.fire(provider.id(arenaId) to status) }
    }

    override fun add(from: String, to: Set<String>?) {
        log.catch({ "[arenas_graph] failed to add node $from, edges = $to" }) {
            // from is added to the targets so that it exists before the getValue call below.
            val targets = to?.toMutableSet() ?: mutableSetOf()
            (targets + from).forEach { nodeId ->
                nodes.getOrPut(nodeId) { Status(provider.inUse(nodeId), 0) }
            }

            if (to != null) {
                val edgesFrom = edges.getOrPut(from) { mutableSetOf() }
                // Only edges not already present propagate. Example: with existing edges {b} and
                // to = {b, c}, only c and the nodes it reaches get +1.
                val newEdges = to - edgesFrom
                edgesFrom.addAll(to)

                // Counters are raised only when from is itself in use, either by its own flag or
                // because something reaches it.
                if (newEdges.isNotEmpty() && nodes.getValue(from).isUse) {
                    // edge propagation
                    updateReachableNodes(newEdges, ArenaLiveGraphAddClosure2x2)
                }
            }
        }
    }

    override fun dump(): ArenasGraphData {
        val edgesDebugList = edges.flatMap { (from, to) -> to.map { ArenasGraphData.Edge(from, it) } }
        val nodesDebugList = nodes.map {
            val id = it.key
            ArenasGraphData.Node(id, it.value.isUse, provider.debugInfo(id))
        }
        return ArenasGraphData(nodesDebugList, edgesDebugList)
    }

    private fun updateReachableNodes(node: Collection<String>, update: (Status) -> Status) {
        // marked is fresh for each call, so each node changes at most once per propagation and
        // cycles stop. Example: with a→b, a→c and b→c, c is incremented once.
        val marked = mutableSetOf<String>()
        node.forEach { updateReachable(marked, it, update) }
    }

    private fun updateReachable(marked: MutableSet<String>, n: String, update: (Status) -> Status) {
        if (marked.add(n)) {
            // getValue needs n in nodes; add creates every node before adding an edge to it.
            nodes[n] = update(nodes.getValue(n))
            edges[n]?.forEach { updateReachable(marked, it, update) }
        }
    }
}
