/*
 * Models Kubernetes compute connection details as a closed set of two variants that share a
 * namespace and each supply a short description.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

sealed class K8sComputeConnectionDetailsDTO : ComputeConnectionDetailsDTO() {
    abstract val namespace: String

    data class Embedded(
        override val namespace: String
    ) : K8sComputeConnectionDetailsDTO() {
        /**
         * Embedded carries no name, so its description is a fixed label rather than a field.
         */
        override fun shortDescription(): String = "K8s Embedded"
    }

    data class External(
        val identifier: ComputeConnectionIdentifier.K8s,
        val name: String,
        override val namespace: String,
        val lastAccessTime: KotlinXDateTime?,
        val active: Boolean,
    ) : K8sComputeConnectionDetailsDTO() {

        override fun shortDescription(): String = name
    }
}
