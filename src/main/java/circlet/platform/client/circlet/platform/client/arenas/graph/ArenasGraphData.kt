/*
 * Holds a snapshot of a graph as node and edge lists. json writes only each node's id, leaving out
 * inUse and info, and writes each edge as a source/target pair.
 */
package circlet.platform.client.circlet.platform.client.arenas.graph

import circlet.platform.client.ArenaDebugInfo
import runtime.json.JsonObject
import runtime.json.jsonObjectNode

data class ArenasGraphData(val nodes: List<Node>, val edges: List<Edge>) {

    data class Node(val id: String, val inUse: Boolean, val info: ArenaDebugInfo?)

    data class Edge(val from: String, val to: String)

    fun json(): JsonObject = jsonObjectNode {
        "nodes".putArray {
            nodes.forEach { node ->
                push(jsonObjectNode {
                    put("id", node.id)
                })
            }
        }
        "edges".putArray {
            edges.forEach { edge ->
                push(jsonObjectNode {
                    put("source", edge.from)
                    put("target", edge.to)
                })
            }
        }
    }
}
