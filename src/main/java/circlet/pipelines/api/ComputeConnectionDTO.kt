/*
 * Kubernetes compute connections as sealed hierarchies: an identifier, a listed connection, its
 * details, and create, get and update requests. The embedded connection has no identifier of its
 * own and is reached only through the get request.
 */
package circlet.pipelines.api

/**
 * Identifies a connection to an external compute platform.
 */
sealed class ComputeConnectionIdentifier {
    data class K8s(val id: String) : ComputeConnectionIdentifier()
}

/**
 * A compute connection as listed.
 */
sealed class ComputeConnectionDTO

/**
 * Both cases expose namespace, so it can be read without matching on Embedded or External.
 */
sealed class K8sComputeConnectionDTO : ComputeConnectionDTO() {
    abstract val namespace: String

    data class Embedded(override val namespace: String) : K8sComputeConnectionDTO()

    /**
     * Only external connections carry an identifier, a name and an active flag.
     */
    data class External(
        val identifier: ComputeConnectionIdentifier.K8s,
        val name: String,
        override val namespace: String,
        val active: Boolean
    ) : K8sComputeConnectionDTO()
}

/**
 * A compute connection with its details.
 */
sealed class ComputeConnectionDetailsDTO {
    abstract fun shortDescription(): String
}

sealed class CreateComputeConnectionRequest {
    data class K8s(val name: String, val namespace: String) : CreateComputeConnectionRequest()
}

sealed class GetComputeConnectionRequest {
    sealed class K8s : GetComputeConnectionRequest() {
        object Embedded : K8s()

        data class External(val identifier: ComputeConnectionIdentifier.K8s) : K8s()
    }
}

sealed class UpdateComputeConnectionRequest {
    data class K8s(val identifier: ComputeConnectionIdentifier.K8s, val name: String?) : UpdateComputeConnectionRequest()
}
