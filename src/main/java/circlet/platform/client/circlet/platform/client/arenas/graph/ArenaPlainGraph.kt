/*
 * Keeps a plain set of node ids and edge lists and works out liveness only when asked.
 * collectDeadNodes marks every node the provider reports in use and everything reachable from it;
 * the remaining nodes are dead. dump labels nodes with that result, and removeDeadNodes drops
 * them.
 */
package circlet.platform.client.circlet.platform.client.arenas.graph

class ArenaPlainGraph(override val provider: ArenaGraph.NodeIdProvider) : ArenaGraph {
    private val nodes = mutableSetOf<String>()
    private val edges = mutableMapOf<String, Set<String>>()

    override fun add(from: String, to: Set<String>?) {
        nodes += from
        // A null or empty target set leaves any earlier edges of from untouched; a non-empty one
        // replaces them.
        if (!to.isNullOrEmpty()) {
            nodes += to
            edges[from] = to
        }
    }

    override fun dump(): ArenasGraphData {
        val deadNodes = collectDeadNodes()
        val edges = edges
            .flatMap { (from, nodes) -> nodes.map { to -> ArenasGraphData.Edge(from, to) } }
        return ArenasGraphData(
            nodes.map { ArenasGraphData.Node(it, inUse = it !in deadNodes, info = provider.debugInfo(it)) },
            edges
        )
    }

    fun removeDeadNodes(): Set<String> {
        val deadNodes = collectDeadNodes()
        nodes -= deadNodes
        edges -= deadNodes
        return deadNodes
    }

    private fun collectDeadNodes(): Set<String> {
        val aliveNodes = mutableSetOf<String>()

        // Marks the node and everything reachable from it as alive.
        fun propagateInUse(id: String) {
            if (aliveNodes.add(id)) {
                edges[id]?.forEach { propagateInUse(it) }
            }
        }

        nodes
            .filter { provider.inUse(it) }
            .forEach { propagateInUse(it) }
        // Example: nodes {a, b, c}, edge a→b, only a in use: the alive nodes are {a, b} and the
        // result is {c}.
        return nodes - aliveNodes
    }
}
