/*
 * Builds routing locations for compute connection management, under a connections section that is
 * built once, on first use.
 */
package circlet.client.api

import runtime.routing.Location

class ManageComputeLocation(location: String) : Location(location) {

    val connections: Location by lazy {
        Location(append(CONNECTIONS))
    }

    /**
     * appendParts adds the type path and then the id, so K8S with id "abc" yields the parts
     * connections, k8s, abc under the base location.
     */
    private fun connection(connectionType: ConnectionType, connectionId: String): Location =
        Location(connections.appendParts(connectionType.path, connectionId))

    fun k8sConnection(connectionId: String): Location = connection(ConnectionType.K8S, connectionId)
    /**
     * The embedded cluster has no caller-supplied id and always uses the fixed K8S_EMBEDDED id
     * under the k8s path.
     */
    fun k8sEmbeddedConnection(): Location = connection(ConnectionType.K8S, K8S_EMBEDDED)

    enum class ConnectionType(val path: String) {
        K8S("k8s")
    }

    companion object {
        const val CONNECTIONS = "connections"

        const val K8S_EMBEDDED = "k8s-embedded"
    }
}
